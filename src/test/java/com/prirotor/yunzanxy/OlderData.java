package com.prirotor.yunzanxy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.CoBean;
import com.prirotor.bean.GroupBean;
import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;

import java.time.Duration;

/** Data of the older version (Bmob stand-in) for its tests: a signed-in user in a club, activities, lives. */
final class OlderData {
    private OlderData() {}

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper for some time in small steps. The pull-to-refresh layout animates by posting
     * itself until its scroller ends; idleFor (and idle) would run that at a standing clock forever.
     */
    static void run(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = SystemClock.uptimeMillis() + millis; SystemClock.uptimeMillis() < end; ) {
            for (int i = 0; i < 50 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        }
        for (int i = 0; i < 50 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    /** The first lines (titles) of the list's rows, in order, space separated. */
    static String titles(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.append(Screens.texts(list.getAdapter().getView(i, null, list)).split("\n")[0]).append(' ');
        }
        return out.toString().trim();
    }

    /** The list of the child fragment shown in a tab page's container (child: a frame, the refresh layout, the list). */
    static ListView shownList(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                ViewGroup refresh = (ViewGroup) ((ViewGroup) container.getChildAt(i)).getChildAt(0);
                return (ListView) refresh.getChildAt(0);
            }
        }
        return null;
    }

    /** Taps the list's row with that title. */
    static void tapRow(ListView list, String title) {
        int position = java.util.Arrays.asList(titles(list).split(" ")).indexOf(title);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static <T extends BmobObject> T save(T object) {
        object.save(app(), null);
        TestData.idle();
        return object;
    }

    /** A user of 杭州, 浙江 and 浙江大学, in the club "云赞社" (when club is set), signed in. */
    static YZUserBean signIn(String phone, String club) {
        YZUserBean user = new YZUserBean();
        user.setUsername(phone);
        user.setMobilePhoneNumber(phone);
        user.setPassword("secret");
        user.setUserProvince("浙江");
        user.setUserCity("杭州");
        user.setUserUniversity("浙江大学");
        if (club != null) {
            GroupBean group = new GroupBean();
            group.setGroupName(club);
            user.setUserGroup(save(group));
        }
        user.signUp(app(), null);
        TestData.idle();
        return user;
    }

    /** An activity in a place, of a scale (people), recruiting (state 1) or ended (2). */
    static ActivityBean activity(String title, String place, int scale, int state) {
        ActivityBean a = new ActivityBean();
        a.setActivityTitle(title);
        a.setActivityLocation(place);
        a.setActivityScale(scale + "人");
        a.setActivityScaleInt(scale);
        a.setActivityState(state);
        a.setActivityFrom("云赞科技");
        a.setActivityTel("057188886666");
        a.setActivityInfo(title + "的介绍");
        a.setActivityStartTime(date("2016-06-01 08:00:00"));
        a.setActivityEndTime(date("2016-06-04 18:00:00"));
        a.setActivityHot(0);
        a.setActivityCover(image("cover.png"));
        a.setActivityComLogo(image("logo.png"));
        return save(a);
    }

    static BmobDate date(String time) {
        try {
            return new BmobDate(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).parse(time));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    /** A stored picture file. */
    static BmobFile image(String name) {
        try {
            java.io.File file = java.io.File.createTempFile("older", name);
            return new BmobFile(name, android.net.Uri.fromFile(file).toString());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A live of the publisher's club on an activity, in a place, going on (1) or ended (2). */
    static LiveBean live(String name, String place, int hot, int state, YZUserBean publisher) {
        CoBean co = new CoBean();
        co.setCoPublisher(publisher);
        co.setCoGroup(publisher.getUserGroup());
        co.setCoContent(activity(name + "的活动", place, 100, 1));
        co.setCoState(CoBean.CO_STATE_ING);
        LiveBean live = new LiveBean();
        live.setLiveName(name);
        live.setLiveAddress(place);
        live.setLiveHot(hot);
        live.setLiveState(state);
        live.setCooperationPointer(save(co));
        return save(live);
    }

    /** A cooperation intent of the user's club on the activity, in a state (CoBean.CO_STATE_*); saved. */
    static CoBean co(YZUserBean user, ActivityBean activity, int state) {
        CoBean co = new CoBean();
        co.setCoPublisher(user);
        co.setCoGroup(user.getUserGroup());
        co.setCoContent(activity);
        co.setCoState(state);
        return save(co);
    }

    /** TestData.reset(), and the older helpers' singletons forget the previous test's app and state. */
    static void reset() throws Exception {
        TestData.reset();
        for (Class<?> c : new Class<?>[]{com.prirotor.helper.ToastHelper.class, com.prirotor.helper.UiHelper.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        com.prirotor.helper.CertifyStateHolder.getInstance().setCertifyState(0);
    }

    /** Swipes the list's row at position to the left (as a finger does), then taps its menu item with that title. */
    static void swipeMenu(android.widget.ListView list, int position, String title) {
        android.view.View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 5;
        long t = android.os.SystemClock.uptimeMillis();
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        float[] xs = {x, x - 40, 5, 5};
        for (int i = 0; i < actions.length; i++) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 10 * i, actions[i], xs[i], y, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        Screens.clickText(row, title);
        TestData.idle();
    }

    /** How many stored objects of the class the query matches. */
    @SuppressWarnings("unchecked")
    static int count(cn.bmob.v3.BmobQuery query, Class<?> cls) {
        final int[] count = {-1};
        query.count(app(), cls, new cn.bmob.v3.listener.CountListener() {
            @Override
            public void onSuccess(int n) {
                count[0] = n;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        TestData.idle();
        return count[0];
    }

    /** A plan of the club: name, year, month, part of the month, scale; saved. */
    static com.prirotor.bean.GroupPlanItemBean plan(GroupBean club, String name, int year, int month, String part, String scale) {
        com.prirotor.bean.GroupPlanItemBean plan = new com.prirotor.bean.GroupPlanItemBean();
        plan.setPlanBelong(club);
        plan.setPlanBelongString(club.getGroupName());
        plan.setPlanName(name);
        plan.setPlanYear(year);
        plan.setPlanMonth(month);
        plan.setPlanMonthDay(part);
        plan.setPlanScale(scale);
        plan.setPlanDelegete(true);
        return save(plan);
    }
}
