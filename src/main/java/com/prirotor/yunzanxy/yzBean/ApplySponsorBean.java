/*
 * Wraps one stored sponsorship application in the same way as the internship application wrapper.
 * Accessors read and write AVObject keys named like the fields, and the state code maps to a
 * Chinese label. The progress list copies into a String array, and the creation time is formatted
 * behind a fixed prefix. It also carries a preference code with its own getter and setter.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

import java.text.SimpleDateFormat;
import java.util.List;

@AVClassName("ApplySponsorBean")
public class ApplySponsorBean extends AVObject {

    /**
     * As with the practice formatter, the Chinese characters are not pattern letters, so they
     * print unchanged ahead of the date and time.
     */
    private static SimpleDateFormat sponsorCreatedFormat = new SimpleDateFormat("申请于 yyyy-MM-dd HH:mm");

    /**
     * These are the sponsorship state codes; unlike the practice codes, there is no 101 or 201
     * step.
     */
    public static final int APPLY_SPONSOR_STATE_ING = 100;
    public static final int APPLY_SPONSOR_STATE_BUS_REFUSE = 301;
    public static final int APPLY_SPONSOR_STATE_STU_REFUSE = 302;
    public static final int APPLY_SPONSOR_STATE_CLOSE = 401;

    String applySponsorInfoMsgStr;
    SponsorBean applySponsorPoi;
    Integer applySponsorPreferStateInt;
    List<String> applySponsorProgressArray;
    Integer applySponsorStateInt;
    YzUserBean applySponsorUserPoi;
    Boolean applySponsorVisableBool;

    public String getSponsorCreatedFormat() {
        return sponsorCreatedFormat.format(this.getCreatedAt());
    }

    public String getApplySponsorInfoMsgStr() {
        return this.getString("applySponsorInfoMsgStr");
    }

    public SponsorBean getApplySponsorPoi() {
        SponsorBean target = null;
        try {
            // Swallows any lookup exception and returns null in that case.
            target = this.getAVObject("applySponsorPoi", SponsorBean.class);
        } catch (Exception e) {
        }
        return target;
    }

    public Integer getApplySponsorStateInt() {
        return this.getInt("applySponsorStateInt");
    }

    public String getApplySponsorStateIntStr() {

        String stateStr = "";
        // Example: a stored 100 returns the in-negotiation label; codes other than the four
        // constants return an empty string.
        int stateInt = this.getInt("applySponsorStateInt");
        switch (stateInt) {
            case APPLY_SPONSOR_STATE_ING:
                stateStr = "合作洽谈中";
                break;
            case APPLY_SPONSOR_STATE_BUS_REFUSE:
                stateStr = "企业终止合作";
                break;
            case APPLY_SPONSOR_STATE_STU_REFUSE:
                stateStr = "社团终止合作";
                break;
            case APPLY_SPONSOR_STATE_CLOSE:
                stateStr = "赞助已结束";
                break;
            default:
                break;
        }

        return stateStr;
    }


    public YzUserBean getApplySponsorUserPoi() {
        return this.getAVUser("applySponsorUserPoi", YzUserBean.class);
    }

    public Boolean getApplySponsorVisableBool() {
        return this.getBoolean("applySponsorVisableBool");
    }

    public void setApplySponsorInfoMsgStr(String applySponsorInfoMsgStr) {
        this.put("applySponsorInfoMsgStr", applySponsorInfoMsgStr);
    }

    public void setApplySponsorPoi(SponsorBean applySponsorPoi) {
        this.put("applySponsorPoi", applySponsorPoi);
    }

    public void setApplySponsorUserPoi(YzUserBean applySponsorUserPoi) {
        this.put("applySponsorUserPoi", applySponsorUserPoi);
    }

    public void setApplySponsorVisableBool(Boolean applySponsorVisableBool) {
        this.put("applySponsorVisableBool", applySponsorVisableBool);
    }

    public void setApplySponsorProgressArray(List<String> createArray) {
        this.put("applySponsorProgressArray", createArray);
    }

    public List<String>getApplySponsorProgressArray() {
        return this.getList("applySponsorProgressArray");
    }

    /**
     * The progress list as a String array, in stored order (DetailTimeLineActivity shows it newest
     * first).
     */
    public String[] getApplySponsorProgressArraySimple() {
        // Assumes the progress list exists; each element is converted with toString, and the list
        // is looked up again on each pass.
        String[] temp = new String[this.getList("applySponsorProgressArray").size()];
        for (int i = 0; i <  temp.length; i++) {
            temp[i] = this.getList("applySponsorProgressArray").get(i).toString();
        }
        return  temp;
    }

    // 企业有意向的赞助类型
    public Integer getApplySponsorPreferStateInt() {
        return this.getInt("applySponsorPreferStateInt");
    }

    /**
     * Writes the preference code that getApplySponsorPreferStateInt reads back; this class defines
     * no constants for its values.
     */
    public void setApplySponsorPreferStateInt(Integer preferState) {
        this.put("applySponsorPreferStateInt", preferState);
    }

}
