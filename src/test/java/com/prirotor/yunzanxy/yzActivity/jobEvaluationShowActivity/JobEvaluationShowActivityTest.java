/*
 * Opens the test result screen for a user whose saved result has nonzero counts only at positions
 * 1 and 4 of six. It then checks the type text, the labels the wind rose draws, and the catalog
 * extra set by the QA menu. The rose is drawn onto a bitmap-backed canvas, and the text calls
 * recorded by Robolectric's legacy canvas shadow are read back.
 */
package com.prirotor.yunzanxy.yzActivity.jobEvaluationShowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.qaInfoActivity.QAShowActivity;
import com.prirotor.yunzanxy.yzBean.JobTestResultBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The test result: the wind rose of the six shares and the three-letter type. */
@RunWith(RobolectricTestRunner.class)
public class JobEvaluationShowActivityTest {

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        YzUserBean user = TestData.signIn("13800000016");
        // Six counts in the order of the labels checked below. Positions 1 and 4 match the second
        // and fifth labels, whose letters form the expected type.
        JobTestResultBean result = new JobTestResultBean(new int[]{0, 7, 0, 0, 4, 0});
        result.save();
        user.setUserJobResultPoi(result);
        user.save();
    }

    @Test
    public void resultShowsTheWindRoseAndTheType() {
        // Only two shares above 0: the type has two letters.
        JobEvaluationShowActivity activity = Robolectric.buildActivity(JobEvaluationShowActivity.class).setup().get();
        TestData.idle();
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("测试结果：IE 型"));

        View rose = activity.findViewById(R.id.windRoseDiagramView);
        // A nonzero size is needed because the canvas bitmap is created at the view's width and
        // height.
        assertTrue(rose.getWidth() > 0 && rose.getHeight() > 0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(rose.getWidth(), rose.getHeight(), Bitmap.Config.ARGB_8888));
        rose.draw(canvas);
        ShadowLegacyCanvas shadowCanvas = (ShadowLegacyCanvas) Shadow.extract(canvas);
        StringBuilder drawn = new StringBuilder();
        // Each recorded drawText call is appended with a separator so all the labels can be
        // searched in one string.
        for (int i = 0; i < shadowCanvas.getTextHistoryCount(); i++) {
            drawn.append(shadowCanvas.getDrawnTextEvent(i).text).append(';');
        }
        for (String name : new String[]{"R 现实", "I 研究", "A 艺术", "S 社会", "E 运营", "C 传统"}) {
            assertTrue(drawn.toString(), drawn.toString().contains(name));
        }

        shadowOf(activity).clickMenuItem(R.id.qa_entrance_jump);
        Intent qa = shadowOf(activity).getNextStartedActivity();
        assertEquals(QAShowActivity.class.getName(), qa.getComponent().getClassName());
        // The default of 0 means the extra must be present with value 3.
        assertEquals(3, qa.getIntExtra(QAShowActivity.QA_INTENT_DATA_CATALOG_INT, 0));
    }
}
