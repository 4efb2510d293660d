/*
 * Reports four user actions to Umeng analytics through MobclickAgent.onEvent. Each method sends a
 * fixed event ID with one attribute, the practice name or the sponsor name passed in by the
 * caller.
 */
package com.prirotor.yunzanxy.appMobAgent;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Tips:
 * <p/>
 * 友盟事件控制器
 */
public class YzAppEventMobAgent {
    //投递简历
    public static void mobRegisterPrac(Context context, String name) {
        // A new map on every call, so no attribute left over from an earlier event is sent; the
        // Context is passed straight through to Umeng.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("实习名称", name);
        MobclickAgent.onEvent(context, "简历投递", map);
    }

    //实习联系
    public static void mobPracTel(Context context, String name) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("实习名称", name);
        MobclickAgent.onEvent(context, "实习联系", map);
    }

    //赞助申请
    public static void mobRegisterSpon(Context context, String name) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("赞助名称", name);
        MobclickAgent.onEvent(context, "赞助申请", map);
    }

    //赞助联系
    public static void mobSponTel(Context context, String name) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("赞助名称", name);
        MobclickAgent.onEvent(context, "赞助联系", map);
    }
}
