/*
 * Opens SearchBranchActivity directly with the intent extras the combined search sends, a filter
 * and an optional key, over the same kind of seeded records. It checks that the screen lists every
 * match of one kind, including the third item that the combined screen leaves out. It also checks
 * that tapping a row starts the matching detail activity with that row's object id. Without a key
 * extra, the test types one into the screen's own floating search box.
 */
package com.prirotor.yunzanxy.yzActivity.searchBranchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** One kind's search: every match of the key, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class SearchBranchActivityTest {
    /**
     * The loop overwrites both fields, so they end up holding the third sponsor and the third
     * practice, the rows the test clicks.
     */
    private SponsorBean sponsor;
    private PracticeBean practice;

    @Before
    public void setUp() throws Exception {
        // No activity is built here; each test opens its own with the extras it needs.
        TestData.reset();
        TestData.signIn("13800000004");
        for (int i = 1; i <= 3; i++) {
            practice = TestData.practice("音乐节志愿者" + i, "杭州", 100, 1);
            sponsor = TestData.sponsor("音乐节赞助" + i, "现金");
        }
        TestData.sponsor("篮球赛赞助", "物资");
    }

    /**
     * The key extra is added only when non-null, so open(null, ...) leaves it absent rather than
     * storing a null value.
     */
    private SearchBranchActivity open(String key, int filter) {
        Intent intent = new Intent().putExtra(SearchBranchActivity.SEARCH_BRANCH_FILTER_INTENT_DATA, filter);
        if (key != null) {
            intent.putExtra(SearchBranchActivity.SEARCH_KEY_INTENT_DATA, key);
        }
        SearchBranchActivity activity = Robolectric.buildActivity(SearchBranchActivity.class, intent).setup().get();
        // A 1000 ms idle of the main looper lets the first query's results reach the list before
        // the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return activity;
    }

    @Test
    public void listsEveryMatchOfItsKindAndOpensTheDetail() {
        // "more" of the sponsor block: the key comes along
        SearchBranchActivity activity = open("音乐节", SearchBranchActivity.BRANCH_FILTER_SPONSOR);
        String texts = Screens.texts(activity.getWindow().getDecorView());
        // Both the first and third matches appear, while the non-matching sponsor and every
        // practice name are absent.
        assertTrue(texts, texts.contains("音乐节赞助1") && texts.contains("音乐节赞助3")
                && !texts.contains("篮球赛赞助") && !texts.contains("音乐节志愿者"));
        Screens.clickRow(activity.getWindow().getDecorView(), "音乐节赞助3");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SponsorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail extra must equal the object id of the third sponsor, the row that was
        // clicked.
        assertEquals(sponsor.getObjectId(), detail.getStringExtra(SponsorDetailActivity.INTENT_SPONSOR_DETAIL_ID));

        // the practice tip: no key yet, the user types one
        activity = open(null, SearchBranchActivity.BRANCH_FILTER_PRACTICE);
        ((FloatingSearchView) activity.findViewById(R.id.search_branch_float_search_view)).setSearchFocused(true);
        // This follows the same focus, type and search-action path as the combined screen's test
        // helper.
        EditText input = activity.findViewById(R.id.search_bar_text);
        input.setText("志愿者");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        texts = Screens.texts(activity.getWindow().getDecorView());
        // "志愿者" matches all three practices; no text containing "赞助" may appear, so sponsors are
        // filtered out.
        assertTrue(texts, texts.contains("音乐节志愿者1") && texts.contains("音乐节志愿者3") && !texts.contains("赞助"));
        Screens.clickRow(activity.getWindow().getDecorView(), "音乐节志愿者3");
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The practice detail id is read with its literal extra key and must be the third
        // practice's object id.
        assertEquals(practice.getObjectId(), detail.getStringExtra("intent_practice_detail_id"));
    }
}
