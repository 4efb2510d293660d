package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prirotor.bean.ActivityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The older main page 0: all / same city / recruiting activities, ordered by time or scale, a row opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class OlderActivityTabParentFragmentTest {

    /** The titles in the shown list's rows, in order. */
    static String titles(View root, int listId) {
        ListView list = root.findViewById(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.append(Screens.texts(row).split("\n")[0]).append(' ');
        }
        return out.toString().trim();
    }

    private static String titles(MainActivity main) {
        View child = null;
        ViewGroup frame = main.findViewById(R.id.frame_content_jiaofu);
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i).getVisibility() == View.VISIBLE) {
                child = frame.getChildAt(i);
            }
        }
        return titles(child, child.findViewById(R.id.all_activity_list) != null ? R.id.all_activity_list
                : child.findViewById(R.id.loc_activity_list) != null ? R.id.loc_activity_list : R.id.ing_activity_list);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the refresh waits 1.5 s
    }

    private static View tab(MainActivity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.topLayout)).getChildAt(position);
    }

    @Test
    public void theThreeListsSortByTimeOrScaleAndARowOpensTheDetail() {
        OlderData.signIn("13600000002", "云赞社");
        OlderData.activity("活动A", "浙江杭州西湖", 50, ActivityBean.ACTIVITY_START_STATE);
        OlderData.activity("活动B", "上海浦东", 200, ActivityBean.ACTIVITY_START_STATE);
        OlderData.activity("活动C", "浙江杭州滨江", 10, ActivityBean.ACTIVITY_END_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();
        assertEquals("活动C 活动B 活动A", titles(main));

        OlderData.activity("活动D", "北京", 80, ActivityBean.ACTIVITY_START_STATE);
        tap(main.findViewById(R.id.tab_rl_right)); // by scale, largest first; the reload finds D
        assertEquals("活动B 活动D 活动A 活动C", titles(main));
        tap(main.findViewById(R.id.tab_rl_right)); // smallest first
        assertEquals("活动C 活动A 活动D 活动B", titles(main));

        tap(tab(main, 1));
        assertEquals("活动C 活动A", titles(main));
        tap(main.findViewById(R.id.tab_rl_left)); // oldest first
        assertEquals("活动A 活动C", titles(main));

        tap(tab(main, 2));
        assertEquals("活动D 活动B 活动A", titles(main));
        tap(tab(main, 0)); // the first list kept its order
        assertEquals("活动C 活动A 活动D 活动B", titles(main));

        Screens.clickRow(main.findViewById(R.id.frame_content_jiaofu), "活动A");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AcInDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("活动A", ((ActivityBean) detail.getSerializableExtra("activity")).getActivityTitle());
    }
}
