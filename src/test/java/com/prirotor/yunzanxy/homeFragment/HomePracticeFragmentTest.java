/*
 * Tests the practice page of MainActivity. Subjects saved through subject() fill a horizontal
 * block, and clicking a subject starts SubjectPracticeShowActivity with its id, title, description
 * and background URL as extras. A practice recommended with locateNum 1 appears under "猜你喜欢", and
 * its row opens the detail. The tests reuse HomeBaseFragmentTest's startMain, openRow, opened and
 * recommendPractice after a reset and a fresh sign-in.
 */
package com.prirotor.yunzanxy.homeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.avos.avoscloud.AVFile;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.allPracticeActivity.AllPracticeActivity;
import com.prirotor.yunzanxy.yzActivity.mainActivity.MainActivity;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzActivity.subjectPracticeShowActivity.SubjectPracticeShowActivity;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.PracticeSubjectBean;
import com.prirotor.yunzanxy.yzView.recommandBlock.YzRecommandBlockView;
import com.prirotor.yunzanxy.yzView.recommandHorizontalBlock.YzRecommandHorizontalBlockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

/** The practice page: four subjects to their practice lists, "guess you like" (locateNum 1) to details, "more". */
@RunWith(RobolectricTestRunner.class)
public class HomePracticeFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        TestData.signIn("13800000003");
    }

    /**
     * Saves a subject whose description is derived from its name, for example "春季校招" gives
     * "春季校招的介绍". Both the small and the large image come from empty temporary files.
     */
    private static PracticeSubjectBean subject(String name) throws Exception {
        PracticeSubjectBean s = new PracticeSubjectBean();
        s.put("subjectNameStr", name);
        s.put("subjectDescriptStr", name + "的介绍");
        s.put("subjectShowImgFile", AVFile.withFile("s.png", File.createTempFile("small", ".png")));
        s.put("subjectShowLargeImgFile", AVFile.withFile("l.png", File.createTempFile("large", ".png")));
        s.save();
        return s;
    }

    @Test
    public void subjectsOpenTheirPracticesWithFourExtras() throws Exception {
        PracticeSubjectBean first = subject("春季校招");
        PracticeSubjectBean second = subject("暑期实习");
        // The large image is cleared and the subject saved again, which sets up the case where the
        // background extra is missing.
        second.put("subjectShowLargeImgFile", null);
        second.save();
        for (String name : new String[]{"金融专场", "互联网专场", "第五个专场"}) subject(name);
        MainActivity main = HomeBaseFragmentTest.startMain();
        RecyclerView subjects = ((YzRecommandHorizontalBlockView) main.findViewById(R.id.practice_fragment_subject_block)).getRecyclerView();
        assertEquals(4, subjects.getAdapter().getItemCount());

        subjects.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent show = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SubjectPracticeShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(first.getObjectId(), show.getStringExtra("practice_subject_id_intent_data"));
        assertEquals("春季校招", show.getStringExtra("practice_subject_title_intent_data"));
        assertEquals("春季校招的介绍", show.getStringExtra("practice_subject_des_intent_data"));
        // The background extra is the URL of the subject's large image, not the small one.
        assertEquals(first.getSubjectShowLargeImgFile().getUrl(), show.getStringExtra("practice_subject_bg_intent_data"));

        // a subject without a large image opens with no background
        subjects.findViewHolderForAdapterPosition(1).itemView.performClick();
        show = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(second.getObjectId(), show.getStringExtra("practice_subject_id_intent_data"));
        // The second subject has no large image, so no background extra is sent.
        assertNull(show.getStringExtra("practice_subject_bg_intent_data"));
    }

    @Test
    public void guessYouLikeOpensDetailsAndMoreOpensAllPractices() throws Exception {
        PracticeBean liked = TestData.practice("周末家教", "杭州", 80, 1);
        // locateNum 1 places the practice on this page rather than on the first home page.
        HomeBaseFragmentTest.recommendPractice(1, liked);
        MainActivity main = HomeBaseFragmentTest.startMain();
        YzRecommandBlockView block = main.findViewById(R.id.practice_fragment_recprc_block);
        String texts = Screens.texts(block);
        assertTrue(texts, texts.contains("猜你喜欢") && texts.contains("周末家教"));

        Intent detail = HomeBaseFragmentTest.openRow(main, block, 0);
        assertEquals(PracticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(liked.getObjectId(), detail.getStringExtra("intent_practice_detail_id"));
        assertEquals(AllPracticeActivity.class.getName(), HomeBaseFragmentTest.opened(main, block.findViewById(R.id.block_recom_more_tv)));
    }
}
