/*
 * Runs the career test screen over five saved questions and checks the navigation text, the finish
 * state and the saved result. setUp saves questions with a catalog index and a preferred answer,
 * then starts the screen. click taps a view and idles so the screen text has updated before it is
 * read. The single answer sequence is ordered: answering moves forward, the arrows move back and
 * forth, and submit saves a result, links it to the current user and opens the result screen. The
 * second test sets the leancloud.offline property so the question load fails.
 */
package com.prirotor.yunzanxy.yzActivity.jobvEaluatingActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.jobEvaluationShowActivity.JobEvaluationShowActivity;
import com.prirotor.yunzanxy.yzBean.JobTestResultBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The career test: questions one by one, agree / disagree and the arrows, then the counts per catalog saved on the user. */
@RunWith(RobolectricTestRunner.class)
public class JobEvaluatingActivityTest {
    private JobEvaluatingActivity activity;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        TestData.signIn("13800000015");
        // catalog, preferred answer: R+, A+, A-, E+, C+
        int[] catalogs = {0, 2, 2, 4, 5};
        boolean[] prefers = {true, true, false, true, true};
        // Questions are saved in index order, the order in which the screen is expected to show
        // them.
        for (int i = 0; i < catalogs.length; i++) {
            AVObject question = AVObject.create("JobTestQuestionBean");
            question.put("jobTestContentStr", "问题" + (i + 1));
            question.put("jobTestCatalogInt", catalogs[i]);
            question.put("jobTestPreferBool", prefers[i]);
            question.save();
        }
        activity = Robolectric.buildActivity(JobEvaluatingActivity.class).setup().get();
        TestData.idle();
    }

    private String screen() {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        TestData.idle();
    }

    @Test
    public void answersMoveOnAndTheCountsPerCatalogAreSavedOnTheUser() throws Exception {
        assertTrue(screen(), screen().contains("问题1") && screen().contains("第 1 题") && screen().contains("距结束还有 5 题目"));
        click(R.id.job_eva_aggree_bt);
        // Agreeing on question 1 moves to question 2, which is unanswered, with 4 left.
        assertTrue(screen().contains("问题2") && screen().contains("未答题") && screen().contains("余剩 4 题未答"));
        click(R.id.job_eva_jump_pre_ib);
        // Going back shows the stored answer for question 1, and next returns to question 2
        // without changing it.
        assertTrue(screen().contains("问题1") && screen().contains("我的答案 : 同意"));
        click(R.id.job_eva_jump_next_ib);
        click(R.id.job_eva_aggree_bt);      // A+ agreed: counts
        click(R.id.job_eva_disaggree_bt);   // A- refused: counts
        click(R.id.job_eva_disaggree_bt);   // E+ refused: no count
        click(R.id.job_eva_aggree_bt);      // C+ agreed, the last one stays shown
        // After the last answer the screen stays on question 5 and the finish panel expands.
        assertTrue(screen().contains("问题5") && screen().contains("第 5 题") && screen().contains("已完成全部评测题目"));
        assertTrue(((ExpandableLayout) activity.findViewById(R.id.job_eva_finish_el)).isExpanded());

        click(R.id.job_eva_submit_result_cpb);
        List<AVObject> results = new AVQuery<>("JobTestResultBean").find();
        assertEquals(1, results.size());
        JobTestResultBean result = AVObject.getQuery(JobTestResultBean.class).get(results.get(0).getObjectId());
        // A question counts when the answer equals its preference: R from question 1, A twice from
        // questions 2 and 3, nothing from 4, and C from 5, giving 1, 0, 2, 0, 0, 1.
        assertArrayEquals(new int[]{1, 0, 2, 0, 0, 1}, result.getJobTestResultBeanArray());
        // A with a count of 2 comes first. R and C tie at 1 and follow in index order, giving ARC.
        assertEquals("ARC", result.getJobResultStr());
        // The pointer on the current user must name the single saved result.
        assertEquals(result.getObjectId(), AVUser.getCurrentUser(YzUserBean.class).getUserJobResultPoi().getObjectId());
        assertEquals(JobEvaluationShowActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheQuestionsTheScreenClosesWithTheMessage() {
        System.setProperty("leancloud.offline", "true");
        activity = Robolectric.buildActivity(JobEvaluatingActivity.class).setup().get();
        TestData.idle();
        // The toast carries the client's connection error text.
        assertEquals("Could not connect to the server.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
