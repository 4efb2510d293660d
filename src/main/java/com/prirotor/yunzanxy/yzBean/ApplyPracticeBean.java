/*
 * Wraps one stored internship application. Typed accessors read and write AVObject keys named like
 * the fields. The state code is turned into a Chinese status label, the progress list can be
 * copied into a String array, and the creation time is formatted behind a fixed prefix. Getters
 * read the store on every call instead of filling the declared fields.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

import java.text.SimpleDateFormat;
import java.util.List;

@AVClassName("ApplyPracticeBean")
public class ApplyPracticeBean extends AVObject {

    /**
     * SimpleDateFormat treats only A-Z and a-z as pattern letters, so the Chinese prefix is copied
     * literally ahead of the date and time; one formatter is shared by all instances.
     */
    private static SimpleDateFormat practiceCreatedFormat = new SimpleDateFormat("投递与 yyyy-MM-dd HH:mm");

    /**
     * These are the codes stored in applyPracticeStateInt; getApplyPracticeStateIntStr gives one
     * label for each code.
     */
    public static final int APPLY_PRACTICE_STATE_REGISTED = 100;
    public static final int APPLY_PRACTICE_STATE_CHECKING = 101;
    public static final int APPLY_PRACTICE_STATE_PASS = 201;
    public static final int APPLY_PRACTICE_STATE_COM_REFUSE = 301;
    public static final int APPLY_PRACTICE_STATE_STU_REFUSE = 302;
    public static final int APPLY_PRACTICE_STATE_CLOSE = 401;

    String applyPracticeInfoMsgStr;
    PracticeBean applyPracticePoi;
    List<String> applyPracticeProgressArray;
    Integer applyPracticeStateInt;
    YzUserBean applyPracticeUserPoi;
    Boolean applyPracticeVisableBool;
    String practiceDelegeteNameStr;

    public String getPracticeDelegeteNameStr() {
        return this.getString("practiceDelegeteNameStr");
    }

    /**
     * Needs a creation time on the record to format.
     */
    public String getPracticeCreatedFormat() {
        return practiceCreatedFormat.format(this.getCreatedAt());
    }

    public String getApplyPracticeInfoMsgStr() {
        return this.getString("applyPracticeInfoMsgStr");
    }

    public PracticeBean getApplyPracticePoi() {
        PracticeBean target = null;
        try {
            // Any exception from the lookup is swallowed and the method returns null, so callers
            // must handle null.
            target = this.getAVObject("applyPracticePoi", PracticeBean.class);
        } catch (Exception e) {
        }
        return target;
    }

    public Integer getApplyPracticeStateInt() {
        return this.getInt("applyPracticeStateInt");
    }

    public String getApplyPracticeStateIntStr() {

        String stateStr = "";
        // Example: a stored 301 gives the company-rejection label; a code outside the six
        // constants gives an empty string, not null.
        int stateInt = this.getInt("applyPracticeStateInt");
        switch (stateInt) {
            case APPLY_PRACTICE_STATE_REGISTED:
                stateStr = "简历已投递";
                break;
            case APPLY_PRACTICE_STATE_CHECKING:
                stateStr = "简历已阅";
                break;
            case APPLY_PRACTICE_STATE_PASS:
                stateStr = "实习拟录用";
                break;
            case APPLY_PRACTICE_STATE_COM_REFUSE:
                stateStr = "企业未录用";
                break;
            case APPLY_PRACTICE_STATE_STU_REFUSE:
                stateStr = "本人婉拒";
                break;
            case APPLY_PRACTICE_STATE_CLOSE:
                stateStr = "实习已关闭";
                break;
            default:
                break;
        }

        return stateStr;
    }


    public YzUserBean getApplyPracticeUserPoi() {
        return this.getAVUser("applyPracticeUserPoi", YzUserBean.class);
    }

    public Boolean getApplyPracticeVisableBool() {
        return this.getBoolean("applyPracticeVisableBool");
    }

    public void setApplyPracticeInfoMsgStr(String applyPracticeInfoMsgStr) {
        this.put("applyPracticeInfoMsgStr", applyPracticeInfoMsgStr);
    }

    public void setApplyPracticePoi(PracticeBean applyPracticePoi) {
        this.put("applyPracticePoi", applyPracticePoi);
    }

    public void setApplyPracticeUserPoi(YzUserBean applyPracticeUserPoi) {
        this.put("applyPracticeUserPoi", applyPracticeUserPoi);
    }

    public void setApplyPracticeVisableBool(Boolean applyPracticeVisableBool) {
        this.put("applyPracticeVisableBool", applyPracticeVisableBool);
    }

    public void setApplyPracticeProgressArray(List<String> createArray) {
        this.put("applyPracticeProgressArray", createArray);
    }

    public List<String>getApplyPracticeProgressArray() {
        return this.getList("applyPracticeProgressArray");
    }

    /**
     * The progress list as a String array, in stored order (DetailTimeLineActivity shows it newest
     * first). Each element is turned into a string with toString.
     */
    public String[] getApplyPracticeProgressArraySimple() {
        // The list must be present; it is fetched again for the size and again for each element.
        String[] temp = new String[this.getList("applyPracticeProgressArray").size()];
        for (int i = 0; i <  temp.length; i++) {
            temp[i] = this.getList("applyPracticeProgressArray").get(i).toString();
        }
        return  temp;
    }


}
