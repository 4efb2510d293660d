package com.prirotor.yunzanxy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.LogInCallback;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** Test helpers: a clean app state per test, SMS codes read from the log (the stand-in's phone), a signed-in user. */
public final class TestData {
    private TestData() {}

    /** The app caches its SharedPreferences file in a static field: forget the previous test's one. */
    public static void reset() throws Exception {
        Class<?> managerClass = Class.forName("com.prirotor.yunzanxy.yzSharePreference.SPFileManager");
        Field single = managerClass.getDeclaredField("spFileManager_single");
        Field sp = managerClass.getDeclaredField("sp");
        single.setAccessible(true);
        sp.setAccessible(true);
        Object manager = single.get(null);
        sp.set(manager, null);
        AVUser.logOut();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last SMS code the LeanCloud stand-in wrote to the log for this phone. */
    public static String smsCode(String phone) {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LeanCloudSMS")) {
            if (item.msg.startsWith("SMS code for " + phone + ": ")) {
                code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    /** Signs up (or in) the phone's user the way the app does, and returns it as the current user. */
    public static YzUserBean signIn(String phone) {
        AVOSCloud.requestSMSCodeInBackground(phone, new RequestMobileCodeCallback() {
            @Override
            public void done(AVException e) {
            }
        });
        AVUser.signUpOrLoginByMobilePhoneInBackground(phone, smsCode(phone), YzUserBean.class, new LogInCallback<YzUserBean>() {
            @Override
            public void done(YzUserBean user, AVException e) {
            }
        });
        idle();
        return AVUser.getCurrentUser(YzUserBean.class);
    }

}
