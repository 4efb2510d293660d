/*
 * Checks that MyLiveActivity lists only the signed-in user's lives, split by state across two
 * tabs. It also checks that tapping a row starts LiveInDetailActivity with the tapped live as a
 * serializable "live" extra. OlderData seeds the users and lives, TestData.idle lets queued work
 * finish, and Screens.texts reads what the list shows.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bmob.v3.BmobUser;

/** The older MyLiveActivity (opened from the person page): the user's ongoing and ended lives; a row opens the live. */
@RunWith(RobolectricTestRunner.class)
public class OlderMyLiveActivityTest {
    @Before
    public void setUp() throws Exception {
        // Clears seeded users and lives before each test, so rows from an earlier test cannot
        // appear in these lists.
        OlderData.reset();
    }

    @Test
    public void ongoingAndEndedTabsListTheUsersLives() {
        // A second user gets an ongoing live and is then logged out. The first tab must then show
        // only "进行的直播", which shows the list filters by the current user and not just by state.
        YZUserBean other = OlderData.signIn("13600000002", "别的社");
        OlderData.live("别人的直播", "浙江杭州", 9, LiveBean.LIVE_STATE_ING, other);
        BmobUser.logOut(OlderData.app());
        YZUserBean user = OlderData.signIn("13600000001", "云赞社");
        OlderData.live("进行的直播", "浙江杭州", 3, LiveBean.LIVE_STATE_ING, user);
        OlderData.live("结束的直播", "浙江杭州", 5, LiveBean.LIVE_STATE_FINISH, user);

        MyLiveActivity myLive = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        // Lets the activity's queued queries deliver their results before the list is read.
        TestData.idle();
        ViewGroup pages = myLive.findViewById(R.id.child_live_container);
        // Screens.texts joins each visible text with a newline, so any other visible row would
        // make this string longer.
        assertEquals("进行的直播\n直播进行中\n热度 : 3\n", Screens.texts(pages));
        ListView list = pages.findViewById(R.id.my_live_list);
        // Clicks position 0 with id 0, the only row in the ongoing tab.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(myLive).getNextStartedActivity();
        assertEquals(LiveInDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("进行的直播", ((LiveBean) open.getSerializableExtra("live")).getLiveName());

        ((ViewGroup) myLive.findViewById(R.id.tab_my_live)).getChildAt(1).performClick();
        // Switching tabs reloads the list, so the test idles again before reading it.
        TestData.idle();
        // The same container now holds only the ended live, with its heat of 5.
        assertEquals("结束的直播\n直播已结束\n热度 : 5\n", Screens.texts(pages));
    }
}
