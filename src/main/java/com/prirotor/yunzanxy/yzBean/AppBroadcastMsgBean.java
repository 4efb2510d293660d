/*
 * Wraps one stored broadcast message record. The getters and setters go through the AVObject key
 * store, using key strings equal to the field names, and displayCreatedAt formats the record's
 * creation time for display.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

import java.text.SimpleDateFormat;

@AVClassName("AppBroadcastMsgBean")
public class AppBroadcastMsgBean extends AVObject {

    /**
     * Shared by all instances; the output has month, day and 24-hour time but no year, in the
     * default time zone.
     */
    private static SimpleDateFormat broadcastDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    public static final int BROADCAST_LEVEL_SUCCEED = 0;
    public static final int BROADCAST_LEVEL_TIPS = 1;
    public static final int BROADCAST_LEVEL_ERROR = 2;
    public static final int BROADCAST_LEVEL_STOP = 3;

    public static final int BROADCAST_STATE_HTML = 0;
    public static final int BROADCAST_STATE_PRACTICE_PROGRESS = 1;
    public static final int BROADCAST_STATE_SPONSOR_PROGRESS = 2;
    public static final int BROADCAST_STATE_CERTIFY_PROGRESS = 3;

    /**
     * The accessors below do not read these fields; they use the stored keys of the same names.
     */
    String appBroadcastMsgContentStr;
    Integer appBroadcastMsgLevelInt;
    Integer appBroadcastMsgStateInt;
    YzUserBean appBroadcastMsgUserPoi;
    Boolean appBroadcastMsgVisableBool;
    String appBroadcastTargetIdStr;

    public String getAppBroadcastTargetIdStr() {
        return this.getString("appBroadcastTargetIdStr");
    }

    public Integer getAppBroadcastMsgStateInt() {
        return this.getInt("appBroadcastMsgStateInt");
    }

    public String getAppBroadcastMsgContentStr() {
        return this.getString("appBroadcastMsgContentStr");
    }

    public Integer getAppBroadcastMsgLevelInt() {
        return this.getInt("appBroadcastMsgLevelInt");
    }

    public Boolean getAppBroadcastMsgVisableBool() {
        return this.getBoolean("appBroadcastMsgVisableBool");
    }

    public void setAppBroadcastMsgVisableBool(Boolean appBroadcastMsgVisableBool) {
        this.put("appBroadcastMsgVisableBool", appBroadcastMsgVisableBool);
    }

    public YzUserBean getAppBroadcastMsgUserPoi() {
        return this.getAVUser("appBroadcastMsgUserPoi", YzUserBean.class);
    }

    /**
     * Formats getCreatedAt with the shared pattern, so the record needs a creation time for this
     * to produce text.
     */
    public String displayCreatedAt() {
        return broadcastDateFormat.format(getCreatedAt());
    }

}
