/*
 * Checks the main screen's first tab page, which holds three activity lists: all activities, those
 * in the user's city, and those still recruiting. Each list is located as the visible child of the
 * tab container and read row by row through its adapter. The right bar toggles ordering by scale
 * and the left bar ordering by time. Every tap goes through tap(), which moves the clock so the
 * delayed pull-to-refresh reload finishes before titles are read; switching back to the first tab
 * shows that each list keeps its own order.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prirotor.bean.ActivityBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older main page 0: all / same city / recruiting activities, ordered by time or scale, a row opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class OlderActivityTabParentFragmentTest {

    private static ListView list(MainActivity main) {
        return OlderData.shownList((ViewGroup) main.findViewById(R.id.frame_content_jiaofu));
    }

    private static String titles(MainActivity main) {
        return OlderData.titles(list(main));
    }

    private static void tap(View view) {
        view.performClick();
        // Uses run rather than idle because the refresh animation keeps reposting itself and needs
        // a moving clock; 3000 ms covers the 1.5 s wait twice over.
        OlderData.run(3000); // the refresh waits 1.5 s
    }

    private static View tab(MainActivity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.topLayout)).getChildAt(position);
    }

    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    @Test
    public void theThreeListsSortByTimeOrScaleAndARowOpensTheDetail() {
        OlderData.signIn("13600000002", "云赞社");
        OlderData.activity("活动A", "浙江杭州西湖", 50, ActivityBean.ACTIVITY_START_STATE);
        OlderData.activity("活动B", "上海浦东", 200, ActivityBean.ACTIVITY_START_STATE);
        OlderData.activity("活动C", "浙江杭州滨江", 10, ActivityBean.ACTIVITY_END_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();
        // With no sort chosen the list is newest first, and C was stored last.
        assertEquals("活动C 活动B 活动A", titles(main));

        OlderData.activity("活动D", "北京", 80, ActivityBean.ACTIVITY_START_STATE);
        tap(main.findViewById(R.id.tab_rl_right)); // by scale, largest first; the reload finds D
        // Scales 200, 80, 50 and 10 give B D A C.
        assertEquals("活动B 活动D 活动A 活动C", titles(main));
        tap(main.findViewById(R.id.tab_rl_right)); // smallest first
        assertEquals("活动C 活动A 活动D 活动B", titles(main));

        tap(tab(main, 1));
        // Only A and C, the two places in the user's city, remain; B and D are elsewhere.
        assertEquals("活动C 活动A", titles(main));
        tap(main.findViewById(R.id.tab_rl_left)); // oldest first
        assertEquals("活动A 活动C", titles(main));

        tap(tab(main, 2));
        // The recruiting tab drops ended C and keeps the newest-first order D B A.
        assertEquals("活动D 活动B 活动A", titles(main));
        tap(tab(main, 0)); // the first list kept its order
        assertEquals("活动C 活动A 活动D 活动B", titles(main));

        OlderData.tapRow(list(main), "活动A");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AcInDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row click hands the whole activity object over as the "activity" extra that
        // AcInDetailActivity reads.
        assertEquals("活动A", ((ActivityBean) detail.getSerializableExtra("activity")).getActivityTitle());
    }
}
