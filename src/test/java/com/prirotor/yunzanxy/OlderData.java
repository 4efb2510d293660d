package com.prirotor.yunzanxy;

import android.content.Context;

import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.CoBean;
import com.prirotor.bean.GroupBean;
import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;

import org.robolectric.RuntimeEnvironment;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;

import java.util.Date;

/** Data of the older version (Bmob stand-in) for its tests: a signed-in user in a club, activities, lives. */
final class OlderData {
    private OlderData() {}

    static Context app() {
        return RuntimeEnvironment.getApplication();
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
        a.setActivityStartTime(new BmobDate(new Date(1464739200000L))); // 2016-06-01 08:00 +08
        a.setActivityEndTime(new BmobDate(new Date(1464998400000L)));   // 2016-06-04 08:00 +08
        a.setActivityHot(0);
        return save(a);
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
}
