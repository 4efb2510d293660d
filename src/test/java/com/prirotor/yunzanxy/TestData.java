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
        System.clearProperty("leancloud.offline");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last SMS code the LeanCloud stand-in wrote to the log for this phone. */
    public static String smsCode(String phone) {
        return lastLogged("LeanCloudSMS", "SMS code for " + phone + ": ");
    }

    /** The rest of the last log line under the tag that starts with the prefix, or null. */
    private static String lastLogged(String tag, String prefix) {
        String rest = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                rest = item.msg.substring(prefix.length());
            }
        }
        return rest;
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

    /** A sponsor of the business "云赞科技" (with a brand file): 10 places, 3 taken, open for 30 days; saved. */
    public static com.prirotor.yunzanxy.yzBean.SponsorBean sponsor(String name, String... tags) throws Exception {
        com.avos.avoscloud.AVFile file = com.avos.avoscloud.AVFile.withFile("brand.png", java.io.File.createTempFile("brand", ".png"));
        com.prirotor.yunzanxy.yzBean.BusinessInfoBean business = new com.prirotor.yunzanxy.yzBean.BusinessInfoBean();
        business.put("businessNameStr", "云赞科技");
        business.put("businessBrandFile", file);
        YzUserBean publisher = new YzUserBean();
        publisher.put("userBusinessPoi", business);
        com.prirotor.yunzanxy.yzBean.SponsorBean sponsor = new com.prirotor.yunzanxy.yzBean.SponsorBean();
        sponsor.put("sponsorNameStr", name);
        sponsor.put("sponsorContentStr", name + "的内容");
        sponsor.put("sponsorProvinceStr", "浙江");
        sponsor.put("sponsorCityStr", "杭州");
        sponsor.put("sponsorNumberInt", 5);
        sponsor.put("sponsorMaxCoInt", 10);
        sponsor.put("sponsorCurrentCoInt", 3);
        sponsor.put("sponsorStateInt", 101);
        sponsor.put("sponsorContactTelStr", "057188886666");
        sponsor.put("sponsorFormTagArray", java.util.Arrays.asList(tags));
        sponsor.put("sponsorDeadlineDate", new java.util.Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        sponsor.put("sponsorShowIconFile", file);
        sponsor.put("sponsorPublishUserPoi", publisher);
        Thread.sleep(2); // createdAt orders the lists
        sponsor.save();
        return sponsor;
    }

    /** A recruiting practice of the business "云赞实习公司" in the city, salary per unit (1 hour .. 5 a time), open for 30 days; saved. */
    public static com.prirotor.yunzanxy.yzBean.PracticeBean practice(String name, String city, int salary, int unit, String... tags) throws Exception {
        com.prirotor.yunzanxy.yzBean.BusinessInfoBean business = new com.prirotor.yunzanxy.yzBean.BusinessInfoBean();
        business.put("businessNameStr", "云赞实习公司");
        YzUserBean publisher = new YzUserBean();
        publisher.put("userBusinessPoi", business);
        com.prirotor.yunzanxy.yzBean.PracticeBean practice = new com.prirotor.yunzanxy.yzBean.PracticeBean();
        practice.put("practiceNameStr", name);
        practice.put("practiceCityStr", city);
        practice.put("practiceAddressStr", city + "中山路 1 号");
        practice.put("practiceWorkTimeStr", "周末");
        practice.put("practiceContentStr", name + "的内容");
        practice.put("practiceRequirmentStr", "在校学生");
        practice.put("practiceContactTelStr", "057188887777");
        practice.put("practiceSalaryInt", salary);
        practice.put("practiceSalaryUnitInt", unit);
        practice.put("practiceMaxCouponInt", 5);
        practice.put("practiceStateInt", com.prirotor.yunzanxy.yzBean.PracticeBean.PRACTICE_STATE_ING);
        practice.put("practiceSkillTagArray", java.util.Arrays.asList(tags));
        practice.put("practiceEndTimeDate", new java.util.Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        practice.put("practiceShowIconFile", com.avos.avoscloud.AVFile.withFile("icon.png", java.io.File.createTempFile("icon", ".png")));
        practice.put("practicePublishUserPoi", publisher);
        Thread.sleep(2); // createdAt orders the lists
        practice.save();
        return practice;
    }

    /** The last SMS code the Bmob stand-in (older version) wrote to the log for this phone. */
    public static String bmobSmsCode(String phone) {
        return lastLogged("BmobSMS", "phone=" + phone + " code=");
    }

    /** A user of the older version signed up in the Bmob stand-in, then logged out. */
    public static com.prirotor.bean.YZUserBean bmobUser(String phone, String password) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        com.prirotor.bean.YZUserBean user = new com.prirotor.bean.YZUserBean();
        user.setUsername(phone);
        user.setMobilePhoneNumber(phone);
        user.setPassword(password);
        user.signUp(context, null);
        cn.bmob.v3.BmobUser.logOut(context);
        idle();
        return user;
    }

    /** Turns the older SelectCityActivity's CityPicker (#cp: province and city wheels) to these names, as a user scrolls. */
    public static void pickRegion(android.app.Activity selectCity, String province, String city) {
        android.view.ViewGroup picker = selectCity.findViewById(R.id.cp);
        for (int i = 0; i < 2; i++) {
            android.widget.NumberPicker wheel = (android.widget.NumberPicker) picker.getChildAt(i);
            int value = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(i == 0 ? province : city);
            int old = wheel.getValue();
            wheel.setValue(value);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        }
    }

    /** The user's application to the practice in that state, with its progress entries ("yyyy-MM-dd HH:mm:ss what"); saved. */
    public static com.prirotor.yunzanxy.yzBean.ApplyPracticeBean applyPractice(YzUserBean user, com.prirotor.yunzanxy.yzBean.PracticeBean practice, int state, String... progress) throws Exception {
        com.prirotor.yunzanxy.yzBean.ApplyPracticeBean apply = new com.prirotor.yunzanxy.yzBean.ApplyPracticeBean();
        apply.put("applyPracticePoi", practice);
        apply.put("applyPracticeUserPoi", user);
        apply.put("applyPracticeStateInt", state);
        apply.put("applyPracticeProgressArray", java.util.Arrays.asList(progress));
        apply.save();
        return apply;
    }

    /** The user's application to the sponsor in that state, with its progress entries; saved. */
    public static com.prirotor.yunzanxy.yzBean.ApplySponsorBean applySponsor(YzUserBean user, com.prirotor.yunzanxy.yzBean.SponsorBean sponsor, int state, String... progress) throws Exception {
        com.prirotor.yunzanxy.yzBean.ApplySponsorBean apply = new com.prirotor.yunzanxy.yzBean.ApplySponsorBean();
        apply.put("applySponsorPoi", sponsor);
        apply.put("applySponsorUserPoi", user);
        apply.put("applySponsorStateInt", state);
        apply.put("applySponsorProgressArray", java.util.Arrays.asList(progress));
        apply.save();
        return apply;
    }

    /** The device's media store, which the platform asks to scan a camera's file:// output: the file's Uri back. */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(android.content.Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
