/*
 * Tests QAShowActivity, which lists the question rows of the catalog given by the intent's int
 * extra. setUp stores one row for the certification catalog and one for the group-plan catalog as
 * raw QaShowBean objects, so showing only the first row proves the catalog filter. Rows start
 * folded with only the question visible. A tap on the row's normal layout expands its
 * ExpandableLayout to reveal the answer, and the looper is idled so the expansion can settle.
 */
package com.prirotor.yunzanxy.yzActivity.qaInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The answers of one catalog, opened by a tap; the menu dials the service number. */
@RunWith(RobolectricTestRunner.class)
public class QAShowActivityTest {

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        TestData.signIn("13800000018");
        qa(QAShowActivity.USER_CERTIFI_QA_CATALOG_INT, "认证要多久？", "一般三个工作日内完成审核。");
        qa(QAShowActivity.USER_GROUPPLAN_QA_CATALOG_INT, "活动安排给谁看？", "给赞助企业看。");
    }

    /**
     * Stores under the class name QaShowBean, with the catalog, title and answer fields the screen
     * reads.
     */
    private void qa(int catalog, String title, String info) throws Exception {
        AVObject qa = AVObject.create("QaShowBean");
        qa.put("qaCatalogInt", catalog);
        qa.put("qaTitleStr", title);
        qa.put("qaInfoStr", info);
        qa.save();
    }

    @Test
    public void catalogsAnswersShowAndTheMenuDialsTheService() {
        Intent intent = new Intent().putExtra(QAShowActivity.QA_INTENT_DATA_CATALOG_INT, QAShowActivity.USER_CERTIFI_QA_CATALOG_INT);
        QAShowActivity activity = Robolectric.buildActivity(QAShowActivity.class, intent).setup().get();
        TestData.idle();
        String texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("认证要多久？"));
        // The answer stays hidden until its row is opened, and the other catalog's question does
        // not appear at all.
        assertFalse(texts.contains("一般三个工作日内完成审核。") || texts.contains("活动安排给谁看？"));

        View row = ((YzBaseEasyRecycleView) activity.findViewById(R.id.qa_show_recycleview)).getRecyclerView()
                .findViewHolderForAdapterPosition(0).itemView;
        ExpandableLayout answer = (ExpandableLayout) row.findViewById(R.id.qa_expanable_item_expand_ell);
        assertFalse(answer.isExpanded());
        row.findViewById(R.id.item_qashow_normal_ll).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(answer.isExpanded());
        assertTrue(Screens.texts(row).contains("一般三个工作日内完成审核。"));

        // The contact menu item dials the tel: URI of the app_server_tel string resource.
        shadowOf(activity).clickMenuItem(R.id.menu_qa_contact);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.app_server_tel), dial.getDataString());
    }

    @Test
    public void aRowScrolledBackInShowsItsAnswerFolded() throws Exception {
        // Twenty more rows make the list long enough that scrolling by 10000 pixels moves the
        // expanded first row out of view, so its holder can be reused.
        for (int i = 1; i <= 20; i++) qa(QAShowActivity.USER_CERTIFI_QA_CATALOG_INT, "问题" + i, "回答" + i);
        Intent intent = new Intent().putExtra(QAShowActivity.QA_INTENT_DATA_CATALOG_INT, QAShowActivity.USER_CERTIFI_QA_CATALOG_INT);
        QAShowActivity activity = Robolectric.buildActivity(QAShowActivity.class, intent).setup().get();
        TestData.idle();
        RecyclerView list = ((YzBaseEasyRecycleView) activity.findViewById(R.id.qa_show_recycleview)).getRecyclerView();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_qashow_normal_ll).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.scrollBy(0, 10000);
        // Every row still attached must be folded, which shows a reused holder does not keep row
        // 0's expanded state.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(((ExpandableLayout) list.getChildAt(i).findViewById(R.id.qa_expanable_item_expand_ell)).isExpanded());
        }
    }
}
