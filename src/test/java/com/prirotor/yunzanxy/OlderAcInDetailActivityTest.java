/*
 * Drives the activity detail screen through one full visit. It stores a signed-in club member and
 * a recruiting activity, opens the screen with that activity as the intent's serializable extra,
 * and checks the rendered texts. The like button is judged by the stored activity's hot count,
 * which is read only after the screen is destroyed or stopped. The reopened screen is then resumed
 * to send a cooperation intent. The test checks the stored record, the button's new label and
 * where its second tap dials.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.like.LikeButton;
import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.CoBean;
import com.prirotor.bean.YZUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.GetListener;

import java.util.ArrayList;
import java.util.List;

/** The older AcInDetailActivity: the activity's details, like and unlike, a cooperation intent for the user's club. */
@RunWith(RobolectricTestRunner.class)
public class OlderAcInDetailActivityTest {

    /**
     * Passes the activity under the key "activity" and runs the screen to resumed with setup(). It
     * then drains queued work so the screen's asynchronous loads have delivered before the caller
     * reads any view.
     */
    private static ActivityController<AcInDetailActivity> open(ActivityBean activity) {
        Intent intent = new Intent(OlderData.app(), AcInDetailActivity.class).putExtra("activity", activity);
        ActivityController<AcInDetailActivity> page = Robolectric.buildActivity(AcInDetailActivity.class, intent).setup();
        TestData.idle();
        return page;
    }

    /**
     * Fetches the activity by its object id and returns its hot count. The listener writes into a
     * one-element array because an anonymous class can only capture effectively final locals.
     * TestData.idle() is what lets the callback run before the return; if the fetch fails, the
     * result stays 0.
     */
    private static int hot(ActivityBean activity) {
        final int[] hot = new int[1];
        new BmobQuery<ActivityBean>().getObject(OlderData.app(), activity.getObjectId(), new GetListener<ActivityBean>() {
            @Override
            public void onSuccess(ActivityBean found) {
                hot[0] = found.getActivityHot();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        TestData.idle();
        return hot[0];
    }

    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    @Test
    public void theDetailsALikeKeptAndUndoneAndACooperationIntentForTheClub() {
        YZUserBean user = OlderData.signIn("13600000005", "云赞社");
        ActivityBean activity = OlderData.activity("植树活动", "浙江杭州西湖", 50, ActivityBean.ACTIVITY_START_STATE);
        ActivityController<AcInDetailActivity> page = open(activity);
        String texts = Screens.texts(page.get().getWindow().getDecorView());
        // Every OlderData activity spans 06-01 08:00 to 06-04 18:00, about 3 days 10 hours, and
        // the screen is expected to report that as 4 days.
        for (String shown : new String[]{"活动详情", "植树活动", "活动时间 : 16-06-01 至 16-06-04", "活动规模 : 50人",
                "活动地点 : 浙江杭州西湖", "开始时间 : 2016-06-01 08:00:00", "结束时间 : 2016-06-04 18:00:00", "持续 4 天",
                "主办方 : 云赞科技", "植树活动的介绍", "发送合作意向"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }

        page.get().findViewById(R.id.ac_in_likeButton).performClick();
        // Destroying the first screen before reading the count checks that the like survives
        // teardown; the reopened screen must then show the button as already liked.
        page.pause().stop().destroy();
        TestData.idle();
        assertEquals(1, hot(activity));
        page = open(activity);
        LikeButton like = page.get().findViewById(R.id.ac_in_likeButton);
        assertTrue(like.isLiked());
        // Unliking and only stopping, without destroy, must bring the count back to 0 while
        // leaving the same controller restartable below.
        like.performClick();
        page.pause().stop();
        TestData.idle();
        assertEquals(0, hot(activity));

        page.start().resume();
        page.get().findViewById(R.id.ac_in_joinButton).performClick();
        TestData.idle();
        final List<CoBean> cos = new ArrayList<>();
        BmobQuery<CoBean> query = new BmobQuery<>();
        // Matches cooperation intents by the activity pointer. Exactly one must exist, in the
        // ready state, linking the user's club and the user as publisher.
        query.addWhereEqualTo("coContent", activity);
        query.findObjects(OlderData.app(), new FindListener<CoBean>() {
            @Override
            public void onSuccess(List<CoBean> list) {
                cos.addAll(list);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        TestData.idle();
        assertEquals(1, cos.size());
        assertEquals(CoBean.CO_STATE_READY, (int) cos.get(0).getCoState());
        assertEquals(user.getUserGroup().getObjectId(), cos.get(0).getCoGroup().getObjectId());
        assertEquals(user.getObjectId(), cos.get(0).getCoPublisher().getObjectId());
        // After sending, the join button becomes a contact action, and its next tap starts an
        // intent whose data is the activity's telephone number set in OlderData.activity.
        assertEquals("已申请 联系企业", ((TextView) page.get().findViewById(R.id.ac_in_joinButton)).getText().toString());
        page.get().findViewById(R.id.ac_in_joinButton).performClick();
        assertEquals("tel:057188886666", shadowOf(page.get()).getNextStartedActivity().getDataString());
    }
}
