package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older version's start: the guide pages on the first start, then its LoginActivity; later starts go straight on. */
@RunWith(RobolectricTestRunner.class)
public class OlderWelcomeActivityTest {

    @Test
    public void firstStartShowsTheGuideThenLoginLaterStartsGoStraightOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestData.idle();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        welcome.viewPager.setCurrentItem(welcome.viewPager.getAdapter().getCount() - 1);
        TestData.idle();
        assertEquals(View.VISIBLE, welcome.imageWelcome.getVisibility());
        welcome.imageWelcome.performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
