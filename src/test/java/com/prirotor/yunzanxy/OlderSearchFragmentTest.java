/*
 * Opens MainActivity on its search page (index 2) and runs keyword searches for lives, activities
 * and clubs. It checks result counts and titles, and that tapping a result starts the matching
 * detail screen with the right extra. A club name with no match must show the empty state and hide
 * the list. A second, fresh activity then checks that the search page's default kind is
 * activities.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older main page 2: a keyword finds activities, lives or clubs; a result opens its page; none shows the empty state. */
@RunWith(RobolectricTestRunner.class)
public class OlderSearchFragmentTest {

    /** Chooses the kind (the tabs show after a tap on the title), types the keyword and searches. */
    private static void search(View page, int tab, String keyword) {
        // The kind tabs only show after the title is tapped, so the title click must come first.
        page.findViewById(R.id.title_text).performClick();
        page.findViewById(tab).performClick();
        ((EditText) page.findViewById(R.id.keyword_input)).setText(keyword);
        page.findViewById(R.id.search_button).performClick();
        // Lets the search query return before results are read.
        TestData.idle();
    }

    /**
     * Taps the result row with this title and returns the intent its click started, taking it off
     * the started-activity queue.
     */
    private static Intent open(MainActivity main, View page, String title) {
        OlderData.tapRow((ListView) page.findViewById(R.id.result_list), title);
        return shadowOf(main).getNextStartedActivity();
    }

    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    @Test
    public void aKeywordFindsActivitiesLivesOrClubsAndOpensThemNoneShowsTheEmptyState() {
        YZUserBean user = OlderData.signIn("13600000004", "云赞社");
        // Two of the three activities contain "植树" and one does not. This separates keyword
        // matching from listing everything.
        OlderData.activity("植树活动", "浙江杭州", 30, ActivityBean.ACTIVITY_START_STATE);
        OlderData.activity("校园植树节", "上海", 60, ActivityBean.ACTIVITY_START_STATE);
        OlderData.activity("歌唱比赛", "上海", 60, ActivityBean.ACTIVITY_START_STATE);
        OlderData.live("植树直播", "浙江杭州", 3, LiveBean.LIVE_STATE_ING, user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(2);
        TestData.idle();
        // The page is read through MainActivity's searchFragment field, not looked up by id.
        View page = main.searchFragment.getView();
        // Before any search, the page shows the start prompt.
        assertTrue(Screens.texts(page).contains("输入关键字开始搜索"));

        search(page, R.id.live_tab, "植树");
        assertEquals("搜直播", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // Only the single live matches; the title switches to "搜直播".
        assertEquals("查询到 1 条搜索结果", ((TextView) page.findViewById(R.id.result_text)).getText().toString());
        Intent live = open(main, page, "植树直播");
        assertEquals(LiveInDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("植树直播", ((LiveBean) live.getSerializableExtra("live")).getLiveName());

        search(page, R.id.activity_tab, "植树");
        // The activity results hold three rows. One of them, "植树直播的活动", was not created directly
        // in this test, while "歌唱比赛" is excluded.
        assertEquals("植树直播的活动 校园植树节 植树活动", OlderData.titles((ListView) page.findViewById(R.id.result_list)));
        Intent activity = open(main, page, "植树活动");
        assertEquals(AcInDetailActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals("植树活动", ((ActivityBean) activity.getSerializableExtra("activity")).getActivityTitle());

        search(page, R.id.group_tab, "云赞");
        Intent club = open(main, page, "云赞社");
        assertEquals(GroupIndetailActivity.class.getName(), club.getComponent().getClassName());
        // The club result passes the club's object id under "group_id_intent_tag".
        assertEquals(user.getUserGroup().getObjectId(), club.getStringExtra("group_id_intent_tag"));

        search(page, R.id.group_tab, "没有的社团");
        assertTrue(Screens.texts(page).contains("没有找到相关结果"));
        // With no match, the list is hidden and only the empty-state text shows.
        assertEquals(View.GONE, page.findViewById(R.id.result_list).getVisibility());

        // a new search page starts on activities, and searches them
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();
        View fresh = again.searchFragment.getView();
        ((EditText) fresh.findViewById(R.id.keyword_input)).setText("植树");
        fresh.findViewById(R.id.search_button).performClick();
        TestData.idle();
        // Without touching the tabs, the search covers activities and finds the same three rows as
        // the activity search above.
        assertEquals("查询到 3 条搜索结果", ((TextView) fresh.findViewById(R.id.result_text)).getText().toString());
    }
}
