/*
 * Tests where the splash screen leads. start() builds a fresh WelcomeActivity, forces the logo
 * animation to its end and returns the next activity it started, or null when it started none. The
 * tests change one input at a time: the first-use flag, the active network, the signed-in user,
 * and a BlackUserBean that bans that user. The no-network test also clicks both dialog buttons,
 * with a temporary SecurityManager in place to catch the process exit.
 */
package com.prirotor.yunzanxy.yzActivity.welcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaredrummler.android.widget.AnimatedSvgView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.landingActivity.LandingActivity;
import com.prirotor.yunzanxy.yzActivity.loginActivity.LoginActivity;
import com.prirotor.yunzanxy.yzActivity.mainActivity.MainActivity;
import com.prirotor.yunzanxy.yzBean.BlackUserBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzSharePreference.YzSpFirstUseStregy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The start: splash, then landing on the first start, login on later ones, main for a signed-in user; no network gives its dialog. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestData.reset();
    }

    private WelcomeActivity welcome;

    /** Starts the splash, lets the logo animation end, and returns the screen it opens. */
    private Intent start() {
        // Each call builds a new screen and replaces welcome, so later checks look at the latest
        // splash.
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestData.idle();
        ((AnimatedSvgView) welcome.findViewById(R.id.animated_svg_view)).setToFinishedFrame();
        // Runs the work set off by the animation's end, which is where the next screen is started.
        TestData.idle();
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensLandingLaterStartsOpenLogin() {
        assertEquals(LandingActivity.class.getName(), start().getComponent().getClassName());
        // Once the first-use flag is set, a later start opens login instead of landing.
        YzSpFirstUseStregy.yzCoreFirstUseStregy.setFirstUseAlready(context);
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheSplashShowsTheNetworkDialog() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no network, the splash starts no screen and shows the dialog instead.
        assertNull(start());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String texts = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains("网络错误") && texts.contains("网络设置") && texts.contains("退出"));

        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button opens the wireless settings and finishes the splash.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(welcome).getNextStartedActivity().getAction());
        assertTrue(welcome.isFinishing());

        // "退出" ends the process: catch the exit call instead of letting it stop the test run
        assertNull(start());
        // Kept so the previous manager, possibly none, is put back afterwards.
        SecurityManager none = System.getSecurityManager();
        try {
            // checkPermission is overridden to allow everything, so only checkExit refuses
            // anything and the finally block can reinstall the old manager.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
        } catch (UnsupportedOperationException e) {
            return; // Java 18+ without -Djava.security.manager=allow: the exit can't be caught
        }
        // Stays null if the negative button never calls exit, which makes the assertion below
        // fail.
        String exit = null;
        try {
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            System.setSecurityManager(none);
        }
        // The exit must be requested with status 0.
        assertEquals("exit 0", exit);
    }

    @Test
    public void aReturningUserGoesToMainABannedOneStaysOnTheSplash() throws Exception {
        YzSpFirstUseStregy.yzCoreFirstUseStregy.setFirstUseAlready(context);
        YzUserBean user = TestData.signIn("13800000011");
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // A BlackUserBean pointing at the signed-in user is what bans them.
        BlackUserBean black = new BlackUserBean();
        black.put("blackUserPoi", user);
        black.save();
        assertNull(start());
        // A banned user starts no screen, the splash stays open, and a toast says so.
        assertFalse(welcome.isFinishing());
        assertEquals("你的账户已经被云赞官方封禁", ShadowToast.getTextOfLatestToast());
    }
}
