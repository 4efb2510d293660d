/*
 * Models a practice job posting read from the backend: getters over string keys, plus helpers that
 * turn its data into display text for publish and deadline dates and salary units 1 to 5. Through
 * YzBeanInterface_Searchable it also feeds search results with the Practice type, the job name, a
 * name line from the delegate or the publisher's business, and a headcount line. Recruiting and
 * user-state codes are kept as constants.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.yzBean.searchBean.YzBeanInterface_Searchable;
import com.prirotor.yunzanxy.yzEnum.YzEnum_SearchType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Class : 实践岗位类
 */
@AVClassName("PracticeBean")
public class PracticeBean extends AVObject implements YzBeanInterface_Searchable {
    public static final int PRACTICE_STATE_ING = 101; // 招募状态-招聘中
    public static final int PRACTICE_STATE_ED = 201; // 招募状态-招聘关闭

    public static final int PRACTICE_USER_STATE_REGISTABLE = 10;
    public static final int PRACTICE_USER_STATE_REGISTED = 11;
    public static final int PRACTICE_USER_STATE_RESUME_NULL = 20;
    public static final int PRACTICE_USER_STATE_REFUSE = 30;

    /**
     * Pattern letters are ASCII only, so the Chinese text is printed literally; month 3, day 7
     * prints "03-07 发布". SimpleDateFormat is not synchronized, and every PracticeBean shares these
     * two instances.
     */
    private static final SimpleDateFormat publishFormat = new SimpleDateFormat("MM-dd 发布");
    private static final SimpleDateFormat deadlineFormat = new SimpleDateFormat("招聘截止至 yyyy 年 MM 月 dd 日");

    String practiceAddressStr;
    String practiceCityStr;
    String practiceContactNameStr;
    String practiceContactTelStr;
    String practiceContentStr;
    String practiceDelegeteNameStr;
    Date practiceEndTimeDate;
    Integer practiceMaxCouponInt;
    String practiceNameStr;
    YzUserBean practicePublishUserPoi;
    Integer practiceRecruitStateInt;
    String practiceRequirmentStr;
    Integer practiceSalaryInt;
    Integer practiceSalaryUnitInt;
    AVFile practiceShowIconFile;
    List<String> practiceSkillTagArray;
    Integer practiceStateInt;
    String practiceWorkTimeStr;

    /**
     * Turns a missing value into "", so getSubText can call length() without a null check.
     */
    public String getPracticeDelegeteNameStr(){
        String nameStr = getString("practiceDelegeteNameStr");
        return ( nameStr == null ) ? "" : nameStr;
    }
    public String getPracticeAddressStr() { return getString("practiceAddressStr"); }

    public String getPracticeContactNameStr() { return getString("practiceContactNameStr"); }
    public String getPracticeContactTelStr() { return getString("practiceContactTelStr"); }
    public String getPracticeContentStr() {
        return getString("practiceContentStr");
    }
    public Date getPracticeEndTimeDate() {
        return getDate("practiceEndTimeDate");
    }
    public Integer getPracticeMaxCouponInt() {
        return getInt("practiceMaxCouponInt");
    }
    public String getPracticeNameStr() {
        return getString("practiceNameStr");
    }
    public YzUserBean getPracticePublishUserPoi() {
        return getAVUser("practicePublishUserPoi", YzUserBean.class);
    }
    public Integer getPracticeRecruitStateInt() {
        return getInt("practiceRecruitStateInt");
    }
    public String getPracticeRequirmentStr() {
        return getString("practiceRequirmentStr");
    }
    public Integer getPracticeSalaryInt() {
        return getInt("practiceSalaryInt");
    }
    public Integer getPracticeSalaryUnitInt() {
        return getInt("practiceSalaryUnitInt");
    }
    public List<String> getPracticeSkillTagArray() {return getList("practiceSkillTagArray");}
    public Integer getPracticeStateInt() {
        return getInt("practiceStateInt");
    }
    public String getPracticeWorkTimeStr() {
        return getString("practiceWorkTimeStr");
    }
    public AVFile getPracticeShowIconFile() { return getAVFile("practiceShowIconFile"); }

    /**
     * Formats the object's creation time, which must be present for format to work.
     */
    public String displayPublishTime(){
        return publishFormat.format(getCreatedAt());
    }
    /**
     * Uses the end time, so practiceEndTimeDate must be set.
     */
    public String displayDeadlineTime(){
        return deadlineFormat.format(getPracticeEndTimeDate());
    }

    /** 用收益Unit来表示具体的收费情况 */
    public String displaySalaryUnitDetail(int salaryUnit){
        // Unit codes 1 to 5 mean per hour, day, week, month and per time; any other code, e.g. 0,
        // yields an empty string.
        String details = "";
        switch (salaryUnit){
            case 1 : details = "/ 元 每小时 （按时间计薪）"; break;
            case 2 : details = "/ 元 每天 （按天数计薪）"; break;
            case 3 : details = "/ 元 每周 （按周计薪）"; break;
            case 4 : details = "/ 元 每月 （按月份计薪）"; break;
            case 5 : details = "/ 元 每次 （按次数计薪）"; break;
        }
        return details;
    }

    /** 用收益Unit来表示具体的收费情况 */
    public static String displaySalaryUnitBrief(int salaryUnit) {
        // Same five unit codes as the detail text in a shorter form, empty for any other code;
        // static, so callers need no instance.
        String brief = "";
        switch (salaryUnit){
            case 1 : brief = "元 / 每小时"; break;
            case 2 : brief = "元 / 每天"; break;
            case 3 : brief = "元 / 每周"; break;
            case 4 : brief = "元 / 每月"; break;
            case 5 : brief = "元 / 每次"; break;
        }
        return brief;
    }

    @Override
    public YzEnum_SearchType getType() {
        return YzEnum_SearchType.Practice;
    }

    @Override
    public String getMainText() {
        return getPracticeNameStr();
    }

    @Override
    public String getSubText() {
        // A delegate name of two or more characters wins; a shorter one falls back to the
        // publisher's business name, which needs the publisher and its business pointer non-null.
        return  getPracticeDelegeteNameStr().length() > 1 ? getPracticeDelegeteNameStr() : getPracticePublishUserPoi().getUserBusinessPoi().getBusinessNameStr();
    }

    @Override
    public String getInfoText() {
        // The max coupon count is shown as the headcount, e.g. 5 gives "招聘 5 人".
        return "招聘 "+getPracticeMaxCouponInt() + " 人";
    }
}
