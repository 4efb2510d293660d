/*
 * Robolectric tests seed a user's likes as the Bmob relations userLikeActivity and userLikeLive,
 * open MyLikeActivity and remove likes through the swipe menu. liked counts the rows still related
 * to the user, so removal is checked in the store as well as on screen. The first test also checks
 * that each unlike lowers the heat by one, 5 to 4 and 7 to 6. The second fires two unlikes before
 * any reply arrives and checks that every row is gone.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;

/** The older MyLikeActivity (opened from the person page): liked activities and lives; "删除收藏" unlikes and lowers the heat. */
@RunWith(RobolectricTestRunner.class)
public class OlderMyLikeActivityTest {
    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    private static int liked(Class<?> cls, YZUserBean user, String relation) {
        // A raw query, because the target class is only given when counting.
        BmobQuery query = new BmobQuery<>();
        // Matches objects held in the named relation of this user.
        query.addWhereRelatedTo(relation, new BmobPointer(user));
        return OlderData.count(query, cls);
    }

    @Test
    public void removingALikedActivityAndLiveUnlikesThemAndLowersTheirHeat() {
        YZUserBean user = OlderData.signIn("13600000001", "云赞社");
        ActivityBean activity = OlderData.activity("植树活动", "浙江杭州", 50, 1);
        // The heat is set to 5 and stored, so the unlike can later be seen as 4.
        activity.setActivityHot(5);
        activity.update(OlderData.app());
        LiveBean live = OlderData.live("植树直播", "浙江杭州", 7, LiveBean.LIVE_STATE_ING, user);
        BmobRelation activities = new BmobRelation();
        activities.add(activity);
        BmobRelation lives = new BmobRelation();
        lives.add(live);
        user.setUserLikeActivity(activities);
        user.setUserLikeLive(lives);
        // Both relations are stored in one update, with no listener.
        user.update(OlderData.app(), null);

        MyLikeActivity myLike = Robolectric.buildActivity(MyLikeActivity.class).setup().get();
        TestData.idle();
        ViewGroup pages = myLike.findViewById(R.id.child_like_container);
        assertTrue(Screens.texts(pages).startsWith("植树活动\n"));
        // Swipes row 0 and taps "删除收藏"; the toast and the placeholder show the result.
        OlderData.swipeMenu((ListView) pages.findViewById(R.id.like_ac_list), 0, "删除收藏");
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.texts(pages).contains("植树活动"));
        assertTrue(Screens.texts(pages).contains("暂无收藏"));
        assertEquals(0, liked(ActivityBean.class, user, "userLikeActivity"));

        ((ViewGroup) myLike.findViewById(R.id.tab_my_like)).getChildAt(1).performClick();
        TestData.idle();
        // The second tab lists the liked live with its state and heat 7.
        assertTrue(Screens.texts(pages).startsWith("植树直播\n直播进行中\n热度 : 7\n"));
        OlderData.swipeMenu((ListView) pages.findViewById(R.id.like_live_list), 0, "删除收藏");
        assertFalse(Screens.texts(pages).contains("植树直播"));
        assertEquals(0, liked(LiveBean.class, user, "userLikeLive"));

        BmobQuery<ActivityBean> heat = new BmobQuery<>();
        heat.addWhereEqualTo("activityHot", 4);
        // Exactly one activity now has heat 4, one below the 5 set above; the live query likewise
        // finds heat 6, one below 7.
        assertEquals(1, OlderData.count(heat, ActivityBean.class));
        BmobQuery<LiveBean> liveHeat = new BmobQuery<>();
        liveHeat.addWhereEqualTo("liveHot", 6);
        assertEquals(1, OlderData.count(liveHeat, LiveBean.class));
    }

    @Test
    public void twoQuickUnlikesEachRemoveTheirOwnRow() {
        YZUserBean user = OlderData.signIn("13600000002", "云赞社");
        BmobRelation activities = new BmobRelation();
        activities.add(OlderData.activity("植树活动", "浙江杭州", 50, 1));
        activities.add(OlderData.activity("歌唱比赛", "上海", 60, 1));
        BmobRelation lives = new BmobRelation();
        lives.add(OlderData.live("植树直播", "浙江杭州", 7, LiveBean.LIVE_STATE_ING, user));
        lives.add(OlderData.live("歌唱直播", "上海", 3, LiveBean.LIVE_STATE_ING, user));
        user.setUserLikeActivity(activities);
        user.setUserLikeLive(lives);
        user.update(OlderData.app(), null);

        // No idle after setup: the tab click comes first, then one idle lets both lists load.
        MyLikeActivity myLike = Robolectric.buildActivity(MyLikeActivity.class).setup().get();
        ((ViewGroup) myLike.findViewById(R.id.tab_my_like)).getChildAt(1).performClick();
        TestData.idle();
        for (int list : new int[]{R.id.like_ac_list, R.id.like_live_list}) {
            // The private listener is read by reflection so clicks can be fired straight at row
            // positions; the menu argument is null and the menu index 0.
            SwipeMenuListView.OnMenuItemClickListener unlike = ReflectionHelpers.getField(myLike.findViewById(list), "onMenuItemClickListener");
            unlike.onMenuItemClick(0, null, 0);
            // After both replies have arrived each list is empty, so each click removed the row at
            // its own position.
            unlike.onMenuItemClick(1, null, 0); // before the first answer arrives
            TestData.idle();
            assertEquals(0, ((ListView) myLike.findViewById(list)).getAdapter().getCount());
        }
    }
}
