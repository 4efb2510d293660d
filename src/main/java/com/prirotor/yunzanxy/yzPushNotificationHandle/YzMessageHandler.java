/*
 * Handles a tap on a push notification that carries custom data. It parses the message's custom
 * JSON and copies the target and its three parameters into an intent's extras. It then opens
 * WelcomeActivity with a flag marking the launch as coming from a notification. The constants
 * define the target codes and extra keys that YzPushGuideTransfer later reads from that intent.
 */
package com.prirotor.yunzanxy.yzPushNotificationHandle;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prirotor.yunzanxy.yzActivity.welcomeActivity.WelcomeActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class YzMessageHandler extends UmengNotificationClickHandler {
    /*
    * 推送自定义消息格式：
    * {"nt_target":目标, "nt_param_id" / "nt_param_html" / "nt_param_index":参数}
    **/

    public final static int NT_TARGET_APP_HOME = 10;
    public final static int NT_TARGET_APP_PRACTICE = 21;
    public final static int NT_TARGET_APP_SPONSOR = 22;
    public final static int NT_TARGET_APP_USER_PRACTICE = 31;
    public final static int NT_TARGET_APP_USER_SPONSOR = 32;
    public final static int NT_TARGET_HTML=101;

    public final static String NT_TARGET = "nt_target";
    public final static String NT_PARAM_ID = "nt_param_id";
    public final static String NT_PARAM_HTML = "nt_param_html";
    public final static String NT_PARAM_INDEX = "nt_param_index";

    @Override
    public void dealWithCustomAction(Context context,UMessage msg) {
        // msg.custom must be a JSON object string. getInteger gives null for an absent target,
        // while getIntValue gives 0 for an absent index.
        JSONObject jsonObject=JSON.parseObject(msg.custom);
        Intent one=new Intent();
        one.setClass(context, WelcomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the handler's context need not be an activity.
        one.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        one.putExtra(NT_TARGET,jsonObject.getInteger(NT_TARGET));
        one.putExtra(NT_PARAM_ID,jsonObject.getString(NT_PARAM_ID));
        one.putExtra(NT_PARAM_HTML,jsonObject.getString(NT_PARAM_HTML));
        one.putExtra(NT_PARAM_INDEX,jsonObject.getIntValue(NT_PARAM_INDEX));
        one.putExtra("intent_data_from_notify",true);
        context.startActivity(one);
    }
}
