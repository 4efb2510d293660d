/*
 * Tests AllPracticeActivity against twelve practices whose skill tags alternate between "编程" and
 * "设计", plus skill tags in catalogs 0, 1 and -1. setUp resets the app state and two app-wide
 * singletons, signs in, seeds the data, and builds the activity before its first load. The first
 * test walks through paging, load-more, refresh, filtering through the catalog card and opening a
 * row. The second test rebuilds the activity with the offline system property set and checks that
 * a load failure is shown.
 */
package com.prirotor.yunzanxy.yzActivity.allPracticeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.singleton.YzSingleton_PracticeFilter;
import com.prirotor.yunzanxy.singleton.YzSingleton_SkillTagManager;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.StuSkillTagBean;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;
import com.prirotor.yunzanxy.yzView.yzFlowLayout.FlowTagLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** All practices: 10 a page newest first, load more, refresh, the skill catalog card, a row's detail. */
@RunWith(RobolectricTestRunner.class)
public class AllPracticeActivityTest {
    private AllPracticeActivity activity;
    private YzBaseEasyRecycleView list;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        // the filter and the tag cache are app-wide singletons: start from none
        YzSingleton_PracticeFilter.filter.reset();
        YzSingleton_SkillTagManager.manager.init(new ArrayList<StuSkillTagBean>());
        TestData.signIn("13800000061");
        // Even i gets "设计" and odd i gets "编程", six each. TestData.practice waits 2 ms before each
        // save, so createdAt grows with i and "实习12" is the newest.
        for (int i = 1; i <= 12; i++) {
            TestData.practice("实习" + i, "杭州市", 100, 2, i % 2 == 0 ? "设计" : "编程");
        }
        skillTag(0, "技术", "编程");
        skillTag(1, "艺术", "设计");
        skillTag(-1, "隐藏", "不列出");
        activity = Robolectric.buildActivity(AllPracticeActivity.class).setup().get();
        list = activity.findViewById(R.id.all_prac_easy_recycleview);
        TestData.idle();
    }

    /**
     * The record is created by class name as a plain AVObject with three fields rather than
     * through the StuSkillTagBean type.
     */
    private static void skillTag(int catalog, String catalogName, String content) throws Exception {
        AVObject tag = AVObject.create("StuSkillTagBean");
        tag.put("skillCatalogNumInt", catalog);
        tag.put("skillCatalogNameStr", catalogName);
        tag.put("skillContentStr", content);
        tag.save();
    }

    @SuppressWarnings("unchecked")
    private List<PracticeBean> shown() {
        // getAllData holds every loaded item, including rows that are not laid out, so the counts
        // below do not depend on the screen size.
        return ((RecyclerArrayAdapter<PracticeBean>) list.getAdapter()).getAllData();
    }

    /**
     * The fixed 480×800 measure and layout make the RecyclerView bind the rows around the target
     * position. The idle then runs any loading that reaching those rows sets off.
     */
    private void scrollTo(int position) {
        RecyclerView recycler = list.getRecyclerView();
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        TestData.idle();
    }

    @Test
    public void pagesRefreshesFiltersBySkillAndOpensTheDetail() {
        assertEquals(10, shown().size());
        assertEquals("实习12", shown().get(0).getPracticeNameStr());
        String texts = Screens.texts(list);
        assertTrue(texts, texts.contains("实习12") && texts.contains("云赞实习公司") && texts.contains("招聘 5 人"));

        // Reaching the last row loads the second page: 10 + 2 = 12, with the oldest practice,
        // "实习1", at index 11.
        scrollTo(list.getAdapter().getItemCount() - 1);
        assertEquals(12, shown().size());
        assertEquals("实习1", shown().get(11).getPracticeNameStr());

        // After a refresh only the first page of 10 is left. The 1000 ms idle also runs tasks that
        // are posted with a delay.
        list.setRefreshing(true, true);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(10, shown().size());

        // the card lists the catalogs 0 and 1; "设计" on the second page narrows the list to its 6 practices
        activity.findViewById(R.id.all_prac_catalog_filter_tv).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ViewPager pager = activity.findViewById(R.id.sc_select_stu_skill_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        FlowTagLayout tags = (FlowTagLayout) pager.getChildAt(1);
        assertTrue(Screens.texts(tags), Screens.texts(tags).contains("设计"));
        // Catalog 1 holds only "设计", so the first child is that tag.
        tags.getChildAt(0).performClick();
        activity.findViewById(R.id.sc_select_stu_skill_submit_tv).performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The label includes the three trailing spaces, so the comparison is exact.
        assertEquals("选择分类：设计   ", ((android.widget.TextView) activity.findViewById(R.id.all_prac_catalog_filter_tv)).getText().toString());
        // The six practices left are those with even i, 2 through 12.
        assertEquals(6, shown().size());
        for (PracticeBean p : shown()) {
            assertEquals("设计", p.getPracticeSkillTagArray().get(0));
        }

        // Scrolling back to 0 makes sure row 0 is laid out, so findViewHolderForAdapterPosition
        // does not return null.
        scrollTo(0);
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shown().get(0).getObjectId(), next.getStringExtra(PracticeDetailActivity.INTENT_PRACTICE_DETAIL_ID));
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorInPlaceOfTheLoadingCover() {
        // The property stays set until TestData.reset clears it in the next setUp. The activity
        // built here replaces the one that setUp made.
        System.setProperty("leancloud.offline", "true");
        activity = Robolectric.buildActivity(AllPracticeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // After the failed load the loading cover is gone and the list shows "加载失败" in its place.
        assertEquals(View.GONE, activity.findViewById(R.id.yz_empty_loading_root_rl).getVisibility());
        assertTrue(Screens.texts(activity.findViewById(R.id.all_prac_easy_recycleview)).contains("加载失败"));
    }
}
