/*
 * Drives LoginActivity through Robolectric against the shared TestData backend, which setUp resets
 * before each test so that codes, users and ban records do not carry from one test into the next.
 * The helpers run in a fixed order: type fills a MaterialEditText, requestCode clicks the send
 * button and idles before it reads the code the backend recorded, and logIn submits phone and code
 * and then advances the main looper so the progress button reaches its final text. open rebuilds
 * the activity, and the second test calls it after each logout so every login starts from a fresh
 * screen.
 */
package com.prirotor.yunzanxy.yzActivity.loginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.UserAgreementActivity;
import com.prirotor.yunzanxy.yzActivity.mainActivity.MainActivity;
import com.prirotor.yunzanxy.yzBean.BlackUserBean;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Login by SMS code: the code request with its countdown, sign-up or login, the ban, the service call and the agreement. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The activity under test, reassigned by open, so it always refers to the screen built most
     * recently.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        open();
    }

    private void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((MaterialEditText) login.findViewById(id)).setText(text);
    }

    /**
     * Returns whatever TestData.smsCode holds for the phone once the send request has run; the
     * first test expects null for a phone the screen rejects.
     */
    private String requestCode(String phone) {
        type(R.id.login_mobilephone_et, phone);
        login.findViewById(R.id.login_send_smscode_bt).performClick();
        TestData.idle();
        return TestData.smsCode(phone);
    }

    /** Logs in with the code and returns the button's text once its animation is over. */
    private String logIn(String phone, String code) {
        type(R.id.login_mobilephone_et, phone);
        type(R.id.login_smscode_et, code);
        login.findViewById(R.id.login_login_cpb).performClick();
        // A failed login reports its error in the button's own text, not in a toast, so the caller
        // reads the result from the text returned below.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return ((TextView) login.findViewById(R.id.login_login_cpb)).getText().toString();
    }

    @Test
    public void aRefusedPhoneGetsNoCodeAValidOneGetsACodeAndTheCountdown() {
        // A seven-digit number is refused before any request is made, so no code exists and the
        // phone field carries the validation error instead.
        assertNull(requestCode("1234567"));
        assertEquals("请输入正确的手机号", ((MaterialEditText) login.findViewById(R.id.login_mobilephone_et)).getError().toString());

        assertNotNull(requestCode("13800000021"));
        Button send = login.findViewById(R.id.login_send_smscode_bt);
        assertTrue(send.getText().toString(), send.getText().toString().endsWith("秒后重发"));
        assertFalse(send.isClickable());
        // Sixty-one seconds of looper time runs out the countdown, after which the button shows
        // its idle label and is clickable again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void aWrongCodeIsRefusedTheRightOneOpensMainABannedUserIsRefused() throws Exception {
        String code = requestCode("13800000022");
        // Picks a six-digit code that always differs from the real one: if the real code happens
        // to be 000000, the wrong one becomes 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";
        String text = logIn("13800000022", wrong);
        assertTrue(text, text.contains("Invalid SMS code"));
        assertNull(AVUser.getCurrentUser());

        logIn("13800000022", code);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Keeps the object id so the second login can be checked to reuse this user instead of
        // signing up a new one.
        String id = AVUser.getCurrentUser().getObjectId();

        AVUser.logOut();
        open();
        logIn("13800000022", requestCode("13800000022"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(id, AVUser.getCurrentUser().getObjectId());

        // A BlackUserBean whose blackUserPoi points at the user makes the next login show the ban
        // text on the button and start no activity.
        BlackUserBean black = new BlackUserBean();
        black.put("blackUserPoi", AVUser.getCurrentUser());
        black.save();
        AVUser.logOut();
        open();
        assertEquals("你的账号已被封禁", logIn("13800000022", requestCode("13800000022")));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void serviceCallDialsTheServiceNumberAndTheAgreementShowsItsText() {
        // The service label starts a dial intent whose data is the tel: URI of the service_tel
        // string resource.
        login.findViewById(R.id.login_service_tv).performClick();
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + login.getString(R.string.service_tel), dial.getDataString());

        // The agreement link opens UserAgreementActivity, which is then built from that same
        // intent to check the text it shows.
        login.findViewById(R.id.login_user_aggrement_tv).performClick();
        Intent ua = shadowOf(login).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), ua.getComponent().getClassName());
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, ua).setup().get();
        String text = ((TextView) agreement.findViewById(R.id.user_online_tv)).getText().toString();
        assertTrue(text, text.startsWith("云赞校园用户使用协议"));
    }
}
