/*
 * Plan entry stored as a Bmob object, tying a name, year, month and scale to a GroupBean through
 * planBelong; it holds only fields and accessors.
 */
package com.prirotor.bean;

import cn.bmob.v3.BmobObject;

public class GroupPlanItemBean extends BmobObject {
    private String planName;
    /**
     * Year and month are Integer wrappers and stay null until set, while the month-day part is
     * kept as a String.
     */
    private Integer planMonth;
    private String planMonthDay;
    private Integer planYear;
    private String planScale;
    /**
     * Scale is held both as text and as an Integer; the two are set independently, and nothing
     * here keeps them in agreement.
     */
    private Integer planScaleInt;
    /**
     * A primitive boolean, so it reads false when never set, unlike the wrapper fields, which read
     * null.
     */
    private boolean planDelegete;
    /**
     * planBelongString and planUniString are plain strings set separately from the planBelong
     * pointer, so nothing here ties them to the linked GroupBean.
     */
    private String planBelongString;
    private String planUniString;
    private GroupBean planBelong;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Integer getPlanMonth() {
        return planMonth;
    }

    public void setPlanMonth(Integer planMonth) {
        this.planMonth = planMonth;
    }

    public Integer getPlanYear() {
        return planYear;
    }

    public void setPlanYear(Integer planYear) {
        this.planYear = planYear;
    }

    public String getPlanScale() {
        return planScale;
    }

    public void setPlanScale(String planScale) {
        this.planScale = planScale;
    }

    public Integer getPlanScaleInt() {
        return planScaleInt;
    }

    public void setPlanScaleInt(Integer planScaleInt) {
        this.planScaleInt = planScaleInt;
    }

    public boolean isPlanDelegete() {
        return planDelegete;
    }

    public void setPlanDelegete(boolean planDelegete) {
        this.planDelegete = planDelegete;
    }

    public String getPlanBelongString() {
        return planBelongString;
    }

    public void setPlanBelongString(String planBelongString) {
        this.planBelongString = planBelongString;
    }

    public String getPlanMonthDay() {
        return planMonthDay;
    }

    public void setPlanMonthDay(String planMonthDay) {
        this.planMonthDay = planMonthDay;
    }

    public String getPlanUniString() {
        return planUniString;
    }

    public void setPlanUniString(String planUniString) {
        this.planUniString = planUniString;
    }

    public GroupBean getPlanBelong() {
        return planBelong;
    }

    public void setPlanBelong(GroupBean planBelong) {
        this.planBelong = planBelong;
    }
}
