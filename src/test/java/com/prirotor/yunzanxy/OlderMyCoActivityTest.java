/*
 * Robolectric tests open MyCoActivity for a signed-in user and read the texts under
 * child_co_container. The user has one cooperation in each of states 1 to 4, each with its own
 * activity. The "coState" extra picks the starting tab; without it the page opens on the first
 * tab. Declining from the swipe menu goes through a confirmation dialog and moves the cooperation
 * to the refused tab. A recreated page shows only its first tab's content.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prirotor.bean.CoBean;
import com.prirotor.bean.YZUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The older MyCoActivity (opened from the person page): the user's cooperations in four tabs by state. */
@RunWith(RobolectricTestRunner.class)
public class OlderMyCoActivityTest {
    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    private static MyCoActivity open(Intent intent) {
        MyCoActivity myCo = Robolectric.buildActivity(MyCoActivity.class, intent).setup().get();
        TestData.idle();
        return myCo;
    }

    private static String screen(MyCoActivity myCo) {
        return Screens.texts(myCo.findViewById(R.id.child_co_container));
    }

    @Test
    public void tabsListByStateAndTheFirstTabDeclinesThroughTheReplyDialog() {
        YZUserBean user = OlderData.signIn("13600000001", "云赞社");
        String[] titles = {"洽谈的活动", "合作的活动", "结束的活动", "拒绝的活动"};
        CoBean[] cos = new CoBean[4];
        // cos[state - 1] holds the cooperation in that state, and its activity title names the tab
        // it should appear under.
        for (int state = 1; state <= 4; state++) {
            cos[state - 1] = OlderData.co(user, OlderData.activity(titles[state - 1], "浙江杭州", 50, 1), state);
        }

        MyCoActivity ing = open(new Intent(OlderData.app(), MyCoActivity.class).putExtra("coState", CoBean.CO_STATE_ING));
        // Only the state-2 cooperation is listed, with its organiser line.
        assertEquals("合作的活动\n主办方 : 云赞科技\n", screen(ing));
        ViewGroup tabs = ing.findViewById(R.id.tab_my_co);
        // The third tab lists the ended cooperation.
        tabs.getChildAt(2).performClick();
        TestData.idle();
        assertEquals("结束的活动\n主办方 : 云赞科技\n", screen(ing));

        MyCoActivity myCo = open(new Intent(OlderData.app(), MyCoActivity.class));
        assertTrue(screen(myCo).startsWith("洽谈的活动\n"));
        // Opens the swipe menu on row 0 and taps "婉拒合作", which raises the confirmation dialog.
        OlderData.swipeMenu((ListView) myCo.findViewById(com.prirotor.R.id.ready_listview), 0, "婉拒合作");
        View decor = myCo.getWindow().getDecorView();
        ArrayList<View> question = new ArrayList<>();
        // The dialog is found by its question text; the button with the same label is then clicked
        // inside the question's parent, not in the swipe menu.
        decor.findViewsWithText(question, "确定婉拒这次合作意向吗？", View.FIND_VIEWS_WITH_TEXT);
        Screens.clickText((View) question.get(0).getParent(), "婉拒合作");
        TestData.idle();

        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast());
        assertFalse(screen(myCo).contains("洽谈的活动"));
        // Once the last row is gone, the placeholder text shows instead.
        assertTrue(screen(myCo).contains("暂无合作"));
        ((ViewGroup) myCo.findViewById(R.id.tab_my_co)).getChildAt(3).performClick();
        TestData.idle();
        String refused = screen(myCo);
        // The refused tab now lists the declined cooperation beside the one seeded as refused.
        assertTrue(refused, refused.contains("洽谈的活动") && refused.contains("拒绝的活动"));
    }

    @Test
    public void aRecreatedPageShowsOnlyTheFirstTab() {
        YZUserBean user = OlderData.signIn("13600000001", "云赞社");
        OlderData.co(user, OlderData.activity("洽谈的活动", "浙江杭州", 50, 1), CoBean.CO_STATE_READY);
        ActivityController<MyCoActivity> controller = Robolectric.buildActivity(MyCoActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.tab_my_co)).getChildAt(1).performClick();
        controller.recreate(); // as on rotation
        TestData.idle();
        // Although the second tab was clicked before recreation, the page comes back on the first
        // tab's ready cooperation.
        assertEquals(2, ((ViewGroup) controller.get().findViewById(R.id.child_co_container)).getChildCount());
        assertTrue(screen(controller.get()).startsWith("洽谈的活动\n"));
    }
}
