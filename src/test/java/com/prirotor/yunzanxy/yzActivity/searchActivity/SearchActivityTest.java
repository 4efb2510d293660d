/*
 * Drives the combined search screen under Robolectric against seeded records: three practices and
 * three sponsors that share one key, and one sponsor that matches nothing else. Each test fires
 * the keyboard search action through the search helper. It then reads every text in the window
 * through Screens.texts and checks the intents the activity queued. Tests expect each block to
 * show only the first two matches, and expect the tips and "查看更多" to hand a filter of 10 to
 * SearchBranchActivity. One test swaps the presenter's practice backend by reflection so that only
 * that half fails, then puts the original back.
 */
package com.prirotor.yunzanxy.yzActivity.searchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzActivity.searchBranchActivity.SearchBranchActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBiz.searchAppPractice.YzBiz_SearchAppPractice;
import com.prirotor.yunzanxy.yzBiz.searchAppPractice.YzCallback_SearchAppPractice;
import com.prirotor.yunzanxy.yzPresent.YzPresent_SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

/** Searching practices and sponsors together: two titled blocks, details, "more" and the tips, no match, a failing half. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // both blocks on one screen
public class SearchActivityTest {
    /**
     * Built fresh in setUp for each test; every helper below reads views and started intents from
     * this instance.
     */
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        // The activity is built only after the user is signed in and the records are saved, so its
        // first load already sees them.
        TestData.reset();
        TestData.signIn("13800000003");
        // Indexes 1 to 3 all contain "音乐节", so that key matches three practices and three
        // sponsors; the third of each lets tests check the block's row limit.
        for (int i = 1; i <= 3; i++) {
            TestData.practice("音乐节志愿者" + i, "杭州", 100, 1);
            TestData.sponsor("音乐节赞助" + i, "现金");
        }
        // Shares no text with the key above and is the only record that "篮球" matches.
        TestData.sponsor("篮球赛赞助", "物资");
        // setup() runs the activity through create, start and resume; TestData.idle lets work it
        // queued finish before a test reads the screen.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TestData.idle();
    }

    /**
     * The decor view holds the whole window, so text and row lookups see both result blocks and
     * the tips together.
     */
    private View screen() {
        return activity.getWindow().getDecorView();
    }

    /** Types the keys and presses the keyboard's search key (the box hears its Enter key). */
    private void search(String keys) {
        // IME_ACTION_SEARCH reaches the box's editor-action listener the way a keyboard search key
        // would; idleFor then moves the main looper clock by 1000 ms and runs whatever fell due.
        type(keys).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Taps the search box and puts the keys in it. */
    private EditText type(String keys) {
        ((FloatingSearchView) activity.findViewById(R.id.floating_search_view)).setSearchFocused(true);
        EditText input = activity.findViewById(R.id.search_bar_text);
        // Text is set only after the box is focused, and the idle lets any posted text-change work
        // settle before the search action is fired.
        input.setText(keys);
        TestData.idle();
        return input;
    }

    /**
     * getNextStartedActivity removes the intent it returns from the queue, so each call sees the
     * next start; if nothing was started it returns null and getComponent throws.
     */
    private String nextStarted() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void findsTwoOfEachKindAndOpensTheirDetails() throws Exception {
        // "音乐节" matches all six seeded practice and sponsor names.
        search("音乐节");
        String texts = Screens.texts(screen());
        // Both block titles appear, so each kind returned at least one match.
        assertTrue(texts, texts.contains("实现兼职") && texts.contains("社团赞助"));
        // The third item of each kind must be absent: the block lists two of the three matches.
        assertTrue(texts, texts.contains("音乐节志愿者1") && texts.contains("音乐节志愿者2") && !texts.contains("音乐节志愿者3"));
        assertTrue(texts, texts.contains("音乐节赞助1") && texts.contains("音乐节赞助2") && !texts.contains("音乐节赞助3"));
        // Sponsor rows also render these company, range and school-count texts for the seeded
        // sponsors.
        assertTrue(texts, texts.contains("云赞实习公司") && texts.contains("合作范围  浙江 杭州") && texts.contains("赞助 5 所高校"));

        // Clicking the sponsor row must queue SponsorDetailActivity, and its id extra must load
        // back to exactly the clicked sponsor.
        Screens.clickRow(screen(), "音乐节赞助1");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SponsorDetailActivity.class.getName(), detail.getComponent().getClassName());
        String id = detail.getStringExtra(SponsorDetailActivity.INTENT_SPONSOR_DETAIL_ID);
        // Fetching by the object id ties the extra to that row's record, not just to any sponsor.
        assertEquals("音乐节赞助1", AVObject.getQuery(SponsorBean.class).get(id).getSponsorNameStr());
        // The practice row queues PracticeDetailActivity; nextStarted consumes that intent.
        Screens.clickRow(screen(), "音乐节志愿者1");
        assertEquals(PracticeDetailActivity.class.getName(), nextStarted());

        // A key with no match shows "暂无内容" and removes the block titles.
        search("没有这个");
        texts = Screens.texts(screen());
        assertTrue(texts, texts.contains("暂无内容") && !texts.contains("社团赞助"));

        // clearing the box brings the tips back; an empty search is not sent
        search("");
        // With the box cleared, the tips root is visible again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_tips_root_rl).getVisibility());
    }

    @Test
    public void moreAndTheTipsOpenTheBranchSearch() {
        // The practice tip is tapped before any search, with no key in the box.
        activity.findViewById(R.id.search_tips_prac_tv).performClick();
        Intent branch = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchBranchActivity.class.getName(), branch.getComponent().getClassName());
        // -1 is the fallback when the extra is missing, so a missing filter fails the check
        // instead of passing as 0.
        assertEquals(10, branch.getIntExtra(SearchBranchActivity.SEARCH_BRANCH_FILTER_INTENT_DATA, -1));

        search("音乐节");
        // isShown is false when the view or any ancestor is hidden, so the tips must be out of
        // sight after a search.
        assertFalse(activity.findViewById(R.id.search_tips_root_rl).isShown());
        // Screens.clickText taps a "查看更多" link; the expected filter equals the one the practice
        // tip sent.
        Screens.clickText(screen(), "查看更多");
        branch = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchBranchActivity.class.getName(), branch.getComponent().getClassName());
        // Unlike the tip, the link passes the current key along.
        assertEquals("音乐节", branch.getStringExtra(SearchBranchActivity.SEARCH_KEY_INTENT_DATA));
        assertEquals(10, branch.getIntExtra(SearchBranchActivity.SEARCH_BRANCH_FILTER_INTENT_DATA, -1));
    }

    /** The practice half fails: the screen shows the error instead of waiting; the next search shows its own results. */
    @Test
    public void aFailingHalfEndsTheWaitAndTheNextSearchWorks() throws Exception {
        // The presenter field is read directly from the activity; its biz field is private, so
        // reflection with setAccessible is needed to swap it.
        Object presenter = activity.yzPresent_searchActivity;
        Field biz = YzPresent_SearchActivity.class.getDeclaredField("yzBiz_searchAppPractice");
        biz.setAccessible(true);
        // The original backend is kept so that the second search runs against the real data.
        Object working = biz.get(presenter);
        // The replacement ignores its arguments and calls the error callback at once; the sponsor
        // half is left untouched.
        biz.set(presenter, new YzBiz_SearchAppPractice(activity) {
            @Override
            public void searchAppPractice(String keys, String userId, int limit, YzCallback_SearchAppPractice callback) {
                callback.searchAppPracticeError("网络连接失败");
            }
        });
        search("音乐节");
        String texts = Screens.texts(screen());
        // The failing half shows "加载失败" on screen.
        assertTrue(texts, texts.contains("加载失败"));

        // Restoring the original backend means the next search must clear the earlier failure.
        biz.set(presenter, working);
        search("篮球");
        texts = Screens.texts(screen());
        // Only the basketball sponsor matches, so the failure text is gone and the practice block
        // title is absent.
        assertTrue(texts, texts.contains("篮球赛赞助") && !texts.contains("加载失败") && !texts.contains("实现兼职"));
    }
}
