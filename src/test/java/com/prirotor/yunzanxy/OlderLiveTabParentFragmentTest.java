/*
 * Robolectric tests for the live tab inside MainActivity. Three lives that differ in city, heat
 * and state are seeded, and after each tab or sort tap the list shown in frame_content_live is
 * read. tap and tab advance the clock 3 s so each delayed refresh has finished. The second test
 * recreates the activity and checks which list survives.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The older main page 1: all / same city / ongoing lives, ordered by time or heat; a row opens the live. */
@RunWith(RobolectricTestRunner.class)
public class OlderLiveTabParentFragmentTest {

    private static String titles(MainActivity main) {
        return OlderData.titles(list(main));
    }

    private static ListView list(MainActivity main) {
        // Each tab has its own list in the container; shownList returns the visible one.
        return OlderData.shownList((ViewGroup) main.findViewById(R.id.frame_content_live));
    }

    private static void tap(View view) {
        view.performClick();
        OlderData.run(3000); // the refresh waits 1.5 s
    }

    private static void tab(MainActivity main, int position) {
        tap(((ViewGroup) main.findViewById(R.id.live_topLayout)).getChildAt(position));
    }

    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    @Test
    public void theThreeListsSortByTimeOrHeatAndARowOpensTheLive() {
        YZUserBean user = OlderData.signIn("13600000003", "云赞社");
        OlderData.live("直播A", "浙江杭州西湖", 5, LiveBean.LIVE_STATE_ING, user);
        OlderData.live("直播B", "上海浦东", 20, LiveBean.LIVE_STATE_ING, user);
        OlderData.live("直播C", "浙江杭州滨江", 1, LiveBean.LIVE_STATE_FINISH, user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();
        // By default the newest comes first: C was created last and A first.
        assertEquals("直播C 直播B 直播A", titles(main));
        tap(main.findViewById(R.id.tab_rl_hot)); // hottest first
        // Sorted by heat, 20, 5, 1.
        assertEquals("直播B 直播A 直播C", titles(main));

        tab(main, 1); // same city
        // The same-city list drops B, the only live in 上海, and goes back to time order.
        assertEquals("直播C 直播A", titles(main));
        tab(main, 2); // going on
        // The ongoing list drops C, which is finished, and keeps the heat order, 20 before 5.
        assertEquals("直播B 直播A", titles(main));
        tap(main.findViewById(R.id.tab_rl_hot));
        // A second tap on heat reverses the order: 5 before 20.
        tap(main.findViewById(R.id.tab_rl_hot)); // least hot first
        assertEquals("直播A 直播B", titles(main));

        OlderData.tapRow(list(main), "直播B");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveInDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row hands on the whole LiveBean as a Serializable extra, including its cooperation's
        // group.
        LiveBean live = (LiveBean) detail.getSerializableExtra("live");
        assertEquals("直播B 云赞社", live.getLiveName() + " " + live.getCooperationPointer().getCoGroup().getGroupName());
    }

    @Test
    public void aRecreatedPageShowsOnlyTheFirstList() {
        YZUserBean user = OlderData.signIn("13600000003", "云赞社");
        OlderData.live("直播A", "浙江杭州西湖", 5, LiveBean.LIVE_STATE_ING, user);
        OlderData.live("直播B", "上海浦东", 20, LiveBean.LIVE_STATE_ING, user);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestData.idle();
        tab(controller.get(), 1); // same city
        controller.recreate(); // as on rotation
        OlderData.run(3000);
        // After recreation the list holds both lives, B and A, so it is the all-lives list and not
        // the same-city one chosen before, which would have left out B.
        assertEquals(2, ((ViewGroup) controller.get().findViewById(R.id.frame_content_live)).getChildCount());
        assertEquals("直播B 直播A", titles(controller.get()));
    }
}
