/*
 * Starts from the club page and taps its plan count to open the plan list. The list must hold this
 * club's plans only, latest first, while another club's plan stays out. Deleting goes through a
 * row's swipe menu: without certification only a dialog appears and both rows stay. With state 2
 * the plan leaves the list and the store, the stored plan points drop to 1, and the club page
 * behind shows the new count.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.prirotor.bean.GroupBean;
import com.prirotor.bean.GroupPlanItemBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.helper.CertifyStateHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bmob.v3.BmobQuery;

/** The older GroupPlanListActivity (opened from the club page's plan count): the club's plans; a certified member deletes one by swiping. */
@RunWith(RobolectricTestRunner.class)
public class OlderGroupPlanListActivityTest {
    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    @Test
    public void listsTheClubsPlansOnlyACertifiedMemberDeletesOne() {
        // Another club's plan is stored first so the list has to filter by club rather than show
        // every plan.
        YZUserBean other = OlderData.signIn("13600000002", "别的社");
        OlderData.plan(other.getUserGroup(), "别社的安排", 2017, 5, "下旬", "50人以下");
        YZUserBean user = OlderData.signIn("13600000001", "云赞社");
        GroupBean club = user.getUserGroup();
        OlderData.plan(club, "春季义卖", 2017, 3, "上旬", "50人以下");
        OlderData.plan(club, "秋季植树", 2017, 9, "中旬", "100-300人");

        Intent intent = new Intent(OlderData.app(), GroupIndetailActivity.class).putExtra("group_id_intent_tag", club.getObjectId());
        GroupIndetailActivity page = Robolectric.buildActivity(GroupIndetailActivity.class, intent).setup().get();
        TestData.idle();
        page.findViewById(R.id.group_indetail_member_layout).performClick();
        // The list screen is built from the intent the club page started, so it receives the club
        // exactly as the page passes it.
        GroupPlanListActivity plans = Robolectric.buildActivity(GroupPlanListActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        TestData.idle();
        ListView list = plans.findViewById(R.id.group_plan_list);
        String screen = Screens.texts(list);
        assertTrue(screen, screen.startsWith("秋季植树\n活动覆盖规模 : 100-300人\n具体执行时间 : 2017 年 9 月 中旬\n"));
        assertTrue(screen, screen.contains("春季义卖") && !screen.contains("别社的安排"));

        OlderData.swipeMenu(list, 0, "删除安排");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, list.getAdapter().getCount());

        CertifyStateHolder.getInstance().setCertifyState(2);
        OlderData.swipeMenu(list, 0, "删除安排");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(Screens.texts(list).startsWith("春季义卖\n"));
        BmobQuery<GroupPlanItemBean> left = new BmobQuery<>();
        left.addWhereEqualTo("planBelong", club);
        assertEquals(1, OlderData.count(left, GroupPlanItemBean.class));
        // the club's plan points follow, and its page shows the new count
        BmobQuery<GroupBean> points = new BmobQuery<>();
        // Only this club's plan points are expected at 1 after one of its two plans is deleted, so
        // the count must be exactly one club.
        points.addWhereEqualTo("groupDailyGoal", 1);
        assertEquals(1, OlderData.count(points, GroupBean.class));
        // No result is delivered to the club page here, yet it must already read a count of 1.
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("1\n活动安排"));
    }
}
