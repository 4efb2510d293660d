/*
 * Covers the signed-in user's notice list: which notices it shows and in what order, where tapping
 * each kind leads, "clear all" with its undo, and the hiding of cleared notices once the screen is
 * left. Setup gives the user three visible notices of different states and one hidden one, and
 * gives a second user one notice that must never appear. The unread count is read through the
 * app's own session refresh and count calls. `controller` and `activity` are set by open(), which
 * every other helper needs to have run first.
 */
package com.prirotor.yunzanxy.yzActivity.userBroadcastActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.UserCertificatePassActivity;
import com.prirotor.yunzanxy.yzActivity.detailTimeLineActivity.DetailTimeLineActivity;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.getUserUnreadBcCount.YzBiz_GetUserUnreadBcCount;
import com.prirotor.yunzanxy.yzBiz.getUserUnreadBcCount.YzCallback_GetUserUnreadBcCount;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzBiz_UserSessionRefreshBiz;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzCallBack_UserSessionRefresh;
import com.prirotor.yunzanxy.yzView.emptyRecyclerView.YzEmptyRecycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The notices: the own visible ones newest first, each opening its target; "clear all" with undo; leaving hides the cleared. */
@RunWith(RobolectricTestRunner.class)
public class UserBroadcastActivityTest {
    private YzUserBean user;
    private ActivityController<UserBroadcastActivity> controller;
    private UserBroadcastActivity activity;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        user = TestData.signIn("13800000017");
        // A second user whose notice must never show on this user's screen or change when this
        // user clears.
        AVObject other = AVObject.create("_User");
        other.put("username", "13800000098");
        other.save();
        // State 3 rows open the certification screen, state 1 rows open the progress timeline, and
        // state 0 rows open their target as a web address.
        notice(user, 3, "1", "社团认证已通过", true);
        notice(user, 1, "practice01", "实习申请有了新进度", true);
        notice(user, 0, "https://example.com/notice", "活动通知", true);
        // Saved already hidden, like a notice cleared in an earlier session.
        notice(user, 0, "https://example.com/old", "已清除的旧通知", false);
        notice(other, 0, "https://example.com/other", "别人的通知", true);
    }

    private void notice(AVObject to, int state, String target, String content, boolean visible) throws Exception {
        AVObject notice = AVObject.create("AppBroadcastMsgBean");
        notice.put("appBroadcastMsgUserPoi", to);
        notice.put("appBroadcastMsgStateInt", state);
        notice.put("appBroadcastTargetIdStr", target);
        notice.put("appBroadcastMsgContentStr", content);
        notice.put("appBroadcastMsgLevelInt", 0);
        notice.put("appBroadcastMsgVisableBool", visible);
        // Saves spaced in time get distinct creation times, so newest-first order is fixed: the
        // last notice saved is row 0.
        Thread.sleep(2); // distinct createdAt, the list is newest first
        notice.save();
    }

    private void open() {
        controller = Robolectric.buildActivity(UserBroadcastActivity.class).setup();
        activity = controller.get();
        TestData.idle();
    }

    private String screen() {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    private Intent tapRow(int position) {
        // The screen's list view wraps the RecyclerView that holds the rows, so the rows are
        // reached through it.
        RecyclerView list = ((YzEmptyRecycleView) activity.findViewById(R.id.user_broadcast_erv)).getYz_empty_rv();
        // Positions are in newest-first order, and the view holder exists only because the list is
        // laid out on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the intent the tap started, so each call reads the result of its own tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The unread count as the app computes it after its next session refresh. */
    private int unreadCount() {
        // A one-slot array lets the callback write the result; -1 remains if the count callback
        // never succeeded.
        final int[] count = {-1};
        // The count is asked for only after the session refresh succeeds, and idling lets both
        // callbacks run before the value is read.
        new YzBiz_UserSessionRefreshBiz(RuntimeEnvironment.getApplication()).refreshUserSession(new YzCallBack_UserSessionRefresh() {
            @Override
            public void refreshSucceed(YzUserBean yzUserBean) {
                new YzBiz_GetUserUnreadBcCount(RuntimeEnvironment.getApplication()).getUserUnreadBcCount(new YzCallback_GetUserUnreadBcCount() {
                    @Override
                    public void getUserUnreadBcCountSucceed(int unread) {
                        count[0] = unread;
                    }

                    @Override
                    public void getUserUnreadBcCountError(String errorMsg) {
                    }
                });
            }

            @Override
            public void refreshError(String errorInfo) {
            }
        });
        TestData.idle();
        return count[0];
    }

    @Test
    public void visibleNoticesShowNewestFirstAndOpenTheirTargets() {
        // Before the screen opens, the count is 4, which equals all four notices this user owns,
        // including the hidden one.
        assertEquals(4, unreadCount());
        open();
        String texts = screen();
        assertTrue(texts, texts.indexOf("活动通知") < texts.indexOf("实习申请有了新进度")
                && texts.indexOf("实习申请有了新进度") < texts.indexOf("社团认证已通过"));
        assertFalse(texts.contains("已清除的旧通知") || texts.contains("别人的通知"));
        // Opening the screen marks the notices read, so the count drops to 0.
        assertEquals(0, unreadCount());

        // Row 0 is the newest notice, the state 0 one, which opens its address in a view intent.
        Intent web = tapRow(0);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/notice", web.getDataString());
        Intent timeline = tapRow(1);
        assertEquals(DetailTimeLineActivity.class.getName(), timeline.getComponent().getClassName());
        // The timeline gets a fixed target kind and the notice's target id as two separate extras.
        assertEquals("practice", timeline.getStringExtra("intent_data_progress_target_id"));
        assertEquals("practice01", timeline.getStringExtra("intent_data_progress_id"));
        assertEquals(UserCertificatePassActivity.class.getName(), tapRow(2).getComponent().getClassName());
    }

    @Test
    public void clearAllCanBeUndoneAndLeavingAfterClearingHidesTheNotices() throws Exception {
        open();
        // Clearing empties the screen at once, yet the undo action is still offered.
        shadowOf(activity).clickMenuItem(R.id.menu_notification_ignore);
        TestData.idle();
        assertFalse(screen().contains("活动通知"));
        Screens.clickText(activity.getWindow().getDecorView(), "撤销");
        TestData.idle();
        // Undo brings back every row, not only the newest one.
        assertTrue(screen().contains("活动通知") && screen().contains("社团认证已通过"));

        shadowOf(activity).clickMenuItem(R.id.menu_notification_ignore);
        TestData.idle();
        // The hidden flag is written when the screen is left after a clear that was not undone, so
        // the whole lifecycle is run down.
        controller.pause().stop().destroy();
        TestData.idle();
        assertEquals(0, new AVQuery<>("AppBroadcastMsgBean").whereEqualTo("appBroadcastMsgUserPoi", user)
                .whereEqualTo("appBroadcastMsgVisableBool", true).count());
        // One visible notice remains overall, the other user's, so clearing touches only this
        // user's notices.
        assertEquals(1, new AVQuery<>("AppBroadcastMsgBean").whereEqualTo("appBroadcastMsgVisableBool", true).count());
        open();
        // A fresh screen loads none of the cleared notices.
        assertFalse(screen().contains("活动通知"));
    }
}
