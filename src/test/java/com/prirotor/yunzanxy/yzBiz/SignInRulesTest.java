/*
 * Tests the sign-in logic without any screen by calling the biz classes with callbacks that append
 * to said. Each helper clears said, makes one call, runs queued work where the result is
 * asynchronous, and returns what the callbacks wrote. sendSms ignores its callback and reads the
 * code that TestData recorded for the phone.
 */
package com.prirotor.yunzanxy.yzBiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.avos.avoscloud.AVUser;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzBean.BlackUserBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.appEntranceBiz.YzBiz_AppEntranceBiz;
import com.prirotor.yunzanxy.yzBiz.appEntranceBiz.YzCallback_AppEntranceInterface;
import com.prirotor.yunzanxy.yzBiz.checkBanUserList.YzBiz_CheckBanUserList;
import com.prirotor.yunzanxy.yzBiz.checkBanUserList.YzCallback_CheckBanUserList;
import com.prirotor.yunzanxy.yzBiz.sendSmsBiz.YzBiz_SendSms;
import com.prirotor.yunzanxy.yzBiz.sendSmsBiz.YzCallback_SendSms;
import com.prirotor.yunzanxy.yzBiz.userlogin.YzBiz_UserLogin;
import com.prirotor.yunzanxy.yzBiz.userlogin.YzCallBack_UserLogin;
import com.prirotor.yunzanxy.yzSharePreference.YzSpFirstUseStregy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the start and the sign-in rest on: entrance choice, ban list, sign-up-or-login by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by the helpers and cleared at the start of each one except sendSms, which never
     * writes to it.
     */
    private final StringBuilder said = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        TestData.reset();
    }

    private String entrance() {
        said.setLength(0);
        // No idle follows this call, so the entrance callback must run before jumpToEntrance
        // returns for the result to be seen.
        new YzBiz_AppEntranceBiz(context).jumpToEntrance(new YzCallback_AppEntranceInterface() {
            @Override
            public void jumpToLanding() {
                said.append("landing");
            }

            @Override
            public void autoLogin() {
                said.append("auto");
            }

            @Override
            public void jumpToLogin() {
                said.append("login");
            }
        });
        return said.toString();
    }

    @Test
    public void entranceGoesToLandingOnFirstUseThenLoginThenAutoLogin() {
        assertEquals("landing", entrance());
        YzSpFirstUseStregy.yzCoreFirstUseStregy.setFirstUseAlready(context);
        assertEquals("login", entrance());
        // Once a user is signed in, the entrance chooses auto-login.
        TestData.signIn("13800000001");
        assertEquals("auto", entrance());
    }

    private String login(String phone, String code) {
        said.setLength(0);
        new YzBiz_UserLogin(context).userLogin(phone, code, new YzCallBack_UserLogin() {
            @Override
            public void loginSucceed() {
                said.append("ok");
            }

            @Override
            public void loginError(String errorInfo) {
                said.append(errorInfo);
            }
        });
        TestData.idle();
        return said.toString();
    }

    private String sendSms(String phone) {
        new YzBiz_SendSms(context).userGetSMSCode(phone, new YzCallback_SendSms() {
            @Override
            public void sendSmsSucceed() {
            }

            @Override
            public void sendSmsError(String errorMessage) {
            }
        });
        TestData.idle();
        return TestData.smsCode(phone);
    }

    @Test
    public void smsLoginRefusesAWrongCodeSignsUpANewPhoneAndLogsInAKnownOne() {
        String code = sendSms("13800000002");
        assertNotNull(code);
        // Picks a code that surely differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        assertNotEquals("ok", login("13800000002", code.equals("000000") ? "111111" : "000000"));
        // A failed login leaves no session.
        assertNull(AVUser.getCurrentUser());

        // The correct code signs up a phone that has no account yet, with the phone as the
        // username.
        assertEquals("ok", login("13800000002", code));
        String newId = AVUser.getCurrentUser().getObjectId();
        assertEquals("13800000002", AVUser.getCurrentUser().getUsername());

        AVUser.logOut();
        assertEquals("ok", login("13800000002", sendSms("13800000002")));
        // A second login with a new code reaches the same account instead of creating another.
        assertEquals(newId, AVUser.getCurrentUser().getObjectId());
    }

    private String banCheck() {
        said.setLength(0);
        new YzBiz_CheckBanUserList(context).checkBanUserList(new YzCallback_CheckBanUserList() {
            @Override
            public void checkBanUserListSucceed(boolean isBan) {
                // The boolean is appended as "true" or "false", which is what the test compares.
                said.append(isBan);
            }

            @Override
            public void checkBanUserListError(String errorMessage) {
                said.append(errorMessage);
            }
        });
        TestData.idle();
        return said.toString();
    }

    @Test
    public void banCheckFindsOnlyTheCurrentUsersBlackUserBean() throws Exception {
        YzUserBean banned = TestData.signIn("13800000003");
        BlackUserBean black = new BlackUserBean();
        black.put("blackUserPoi", banned);
        black.save();
        assertEquals("true", banCheck());

        // Switching the signed-in user shows that the check only finds a ban pointing at the
        // current user.
        TestData.signIn("13800000004");
        assertEquals("false", banCheck());
    }
}
