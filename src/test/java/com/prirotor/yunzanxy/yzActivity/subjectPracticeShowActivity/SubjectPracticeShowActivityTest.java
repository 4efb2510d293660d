/*
 * Checks that the subject practice page, opened with the extras the home page's subject row sends,
 * lists only the practices linked through the subject's relation and shows the subject's
 * description. A second case checks that a failed load replaces the loading cover with an error
 * message. Each case signs in a fresh user on reset data, builds the activity through its full
 * lifecycle and then idles the main looper for a second, so the asynchronous query has answered
 * before anything is asserted.
 */
package com.prirotor.yunzanxy.yzActivity.subjectPracticeShowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.avos.avoscloud.AVRelation;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.PracticeSubjectBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A subject's page lists the practices in its relation, under its title and description. */
@RunWith(RobolectricTestRunner.class)
public class SubjectPracticeShowActivityTest {

    @Before
    public void setUp() throws Exception {
        // Reset runs before sign-in, so each case starts with no subjects or practices left over
        // from another case.
        TestData.reset();
        TestData.signIn("13800000063");
    }

    @Test
    public void showsThePracticesOfTheSubject() throws Exception {
        PracticeBean design = TestData.practice("设计助理", "杭州市", 100, 2);
        PracticeBean code = TestData.practice("程序助理", "杭州市", 120, 2);
        // A third practice outside the relation: the page lists through the relation, not through
        // all practices, so this title must stay off the screen.
        TestData.practice("不在专场", "杭州市", 90, 2);
        PracticeSubjectBean subject = new PracticeSubjectBean();
        subject.put("subjectNameStr", "暑期专场");
        subject.put("subjectDescriptStr", "暑假的实习");
        // Only the two practices added here are linked to the subject, and the subject is saved
        // with them before the page asks for it.
        AVRelation<PracticeBean> relation = subject.getRelation("subjectRelation");
        relation.add(design);
        relation.add(code);
        subject.save();

        // the extras the home page's subject row sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectPracticeShowActivity.class)
                .putExtra(SubjectPracticeShowActivity.SUBJECT_ID_INTENT_DATA, subject.getObjectId())
                .putExtra(SubjectPracticeShowActivity.SUBJECT_TITLE_INTENT_DATA, "暑期专场")
                .putExtra(SubjectPracticeShowActivity.SUBJECT_DES_INTENT_DATA, "暑假的实习")
                .putExtra(SubjectPracticeShowActivity.SUBJECT_BG_INTENT_DATA, "");
        // setup() takes the activity through create, start and resume, which is where the list
        // load begins.
        SubjectPracticeShowActivity activity = Robolectric.buildActivity(SubjectPracticeShowActivity.class, intent).setup().get();
        // The load answers on the main looper, so idling lets its callback fill the adapter before
        // the counts are read.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        EasyRecyclerView list = activity.findViewById(R.id.practice_subject_easy_recycleview);
        // Exactly two rows, one for each linked practice and none for the unlinked one.
        assertEquals(2, ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount());
        String texts = Screens.texts(activity.getWindow().getDecorView());
        // The texts come from the whole window, which covers the header's description as well as
        // the rows' titles and hire counts.
        assertTrue(texts, texts.contains("专场介绍") && texts.contains("暑假的实习")
                && texts.contains("设计助理") && texts.contains("程序助理") && texts.contains("招聘 5 人"));
        assertFalse(texts, texts.contains("不在专场"));
    }

    @Test
    public void aFailedLoadShowsTheErrorInPlaceOfTheLoadingCover() {
        // The property is set before the activity is built, so the first load already runs with it
        // and fails.
        System.setProperty("leancloud.offline", "true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectPracticeShowActivity.class)
                .putExtra(SubjectPracticeShowActivity.SUBJECT_ID_INTENT_DATA, "subject");
        SubjectPracticeShowActivity activity = Robolectric.buildActivity(SubjectPracticeShowActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The loading cover must be gone after a failure rather than left spinning over the list.
        assertEquals(View.GONE, activity.findViewById(R.id.yz_empty_loading_root_rl).getVisibility());
        // The error message appears inside the list view itself, in the place the rows would take.
        assertTrue(Screens.texts(activity.findViewById(R.id.practice_subject_easy_recycleview)).contains("加载失败"));
    }
}
