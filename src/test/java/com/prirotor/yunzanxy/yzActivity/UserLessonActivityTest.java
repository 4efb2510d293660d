/*
 * Builds UserLessonActivity with no lessons seeded and checks the empty text on each of its two
 * pages. It then selects the second tab and checks that the ViewPager moves to page 1 and shows
 * that page's empty text.
 */
package com.prirotor.yunzanxy.yzActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "My lessons", started by intent: its two tabs and their pages. */
@RunWith(RobolectricTestRunner.class)
public class UserLessonActivityTest {

    @Test
    public void bothTabsShowTheirPages() {
        // This class has no setUp, so no reset, sign-in or seeding runs before the activity is
        // built.
        UserLessonActivity activity = Robolectric.buildActivity(UserLessonActivity.class).setup().get();
        TestData.idle();
        String texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("我参加的课程") && texts.contains("进行中的课程") && texts.contains("已结束的课程"));
        assertTrue(texts.contains("暂无进行中的课程"));

        ((TabLayout) activity.findViewById(R.id.user_lesson_tablayout)).getTabAt(1).select();
        // The idle lets the page change that the tab selection set off finish before the pager and
        // texts are read.
        TestData.idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.user_lesson_fragment_vp)).getCurrentItem());
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("暂无已结束的课程"));
    }
}
