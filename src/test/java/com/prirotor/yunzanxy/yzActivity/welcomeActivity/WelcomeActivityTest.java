package com.prirotor.yunzanxy.yzActivity.welcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.jaredrummler.android.widget.AnimatedSvgView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.landingActivity.LandingActivity;
import com.prirotor.yunzanxy.yzActivity.loginActivity.LoginActivity;
import com.prirotor.yunzanxy.yzSharePreference.YzSpFirstUseStregy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: splash, then landing on the first start, login on later ones; no network gives its dialog. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestData.reset();
    }

    /** Starts the splash, lets the logo animation end, and returns the screen it opens. */
    private Intent start() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestData.idle();
        ((AnimatedSvgView) welcome.findViewById(R.id.animated_svg_view)).setToFinishedFrame();
        TestData.idle();
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensLandingLaterStartsOpenLogin() {
        assertEquals(LandingActivity.class.getName(), start().getComponent().getClassName());
        YzSpFirstUseStregy.yzCoreFirstUseStregy.setFirstUseAlready(context);
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheSplashShowsTheNetworkDialog() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(start());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String texts = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains("网络错误") && texts.contains("网络设置") && texts.contains("退出"));
    }
}
