/*
 * Checks the first-start intro: a four-page pager whose indicator follows each page change, and
 * the go button. The go button opens login, finishes the intro and turns off the first-use flag
 * read through YzSpFirstUseStregy.
 */
package com.prirotor.yunzanxy.yzActivity.landingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.loginActivity.LoginActivity;
import com.prirotor.yunzanxy.yzSharePreference.YzSpFirstUseStregy;
import com.rd.PageIndicatorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first start's intro: four pages with the indicator following, then "go" to login. */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestData.reset();
    }

    @Test
    public void fourPagesSwipeWithTheIndicatorAndGoOpensLogin() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        ViewPager pager = landing.findViewById(R.id.landing_activity_bg_vp);
        PageIndicatorView indicator = landing.findViewById(R.id.landing_activity_pageIndicatorView);
        assertEquals(4, pager.getAdapter().getCount());
        // Pages 1 to 3 are set in turn, and after each idle the indicator selection must equal the
        // page index.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            TestData.idle();
            assertEquals(page, indicator.getSelection());
        }

        // The flag is true after reset and before go, so the test can see the click turn it false.
        assertTrue(YzSpFirstUseStregy.yzCoreFirstUseStregy.getFirstUseState(context));
        landing.findViewById(R.id.landing_activity_go_bt).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(landing.isFinishing());
        assertFalse(YzSpFirstUseStregy.yzCoreFirstUseStregy.getFirstUseState(context));
    }
}
