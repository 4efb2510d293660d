/*
 * Robolectric tests drive LoginActivity with a Bmob user registered through TestData.bmobUser.
 * start sets up the page and moves the main looper on 2 s for the logo animation before anything
 * is checked. A wrong password leaves the page with a "登录失败" toast, while the right one starts
 * MainActivity and finishes the login page. A user already logged in before start is sent on
 * without typing anything.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.prirotor.bean.YZUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The older LoginActivity: phone and password log in to the older MainActivity; a logged-in user goes on by itself. */
@RunWith(RobolectricTestRunner.class)
public class OlderLoginActivityTest {

    private static LoginActivity start() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the logo's shake
        return login;
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.yzxy_a_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.yzxy_a_login_password)).setText(password);
        login.findViewById(R.id.yzxy_a_login_login).performClick();
        // Idling lets the login callback, and the toast or navigation it triggers, run before the
        // asserts.
        TestData.idle();
    }

    @Test
    public void phoneAndPasswordLogInToTheMainPageAWrongPasswordShowsTheError() {
        TestData.bmobUser("13800000001", "secret1");
        LoginActivity login = start();
        // With nobody logged in, nothing is started even after the animation time has passed.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(android.view.View.VISIBLE, login.findViewById(R.id.yzxy_a_login_logo).getVisibility());

        logIn(login, "13800000001", "wrong");
        // The toast text is the failure message, so a mismatch shows what was actually displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
        assertNull(shadowOf(login).getNextStartedActivity());

        logIn(login, "13800000001", "secret1");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aLoggedInUserGoesOnByItselfAfterTheLogoAnimation() {
        TestData.bmobUser("13800000002", "secret2");
        YZUserBean user = new YZUserBean();
        user.setUsername("13800000002");
        user.setPassword("secret2");
        // Logs in through the SDK with no listener before the page exists, so the page finds a
        // current user when it starts.
        user.login(org.robolectric.RuntimeEnvironment.getApplication(), null);
        TestData.idle();

        LoginActivity login = start();
        // Forwarding happens within the 2 s that start already waited.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
