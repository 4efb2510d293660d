/*
 * Group record stored as a Bmob object with descriptive fields, a search-history relation and
 * three numeric goals. The goal fields are Integer and may be null on stored records;
 * v203GroupBeanComplie replaces null with 0, 0 and 100 and saves the bean.
 */
package com.prirotor.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobRelation;

public class GroupBean extends BmobObject {
    /**
     * Fields are package-private, so other classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    String groupName;
    BmobFile groupIcon;
    String groupIntro;
    String groupProvince;
    String groupUniversity;
    BmobRelation groupSearchHistory;
    Integer groupDailyGoal;
    Integer groupFeedbackGoal;
    Integer groupErrorGoal;


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    public BmobFile getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(BmobFile groupIcon) {
        this.groupIcon = groupIcon;
    }


    public String getGroupIntro() {
        return groupIntro;
    }

    public void setGroupIntro(String groupIntro) {
        this.groupIntro = groupIntro;
    }


    public String getGroupProvince() {
        return groupProvince;
    }

    public void setGroupProvince(String groupProvince) {
        this.groupProvince = groupProvince;
    }


    public String getGroupUniversity() {
        return groupUniversity;
    }

    public void setGroupUniversity(String groupUniversity) {
        this.groupUniversity = groupUniversity;
    }

    public BmobRelation getGroupSearchHistory() {
        return groupSearchHistory;
    }

    public void setGroupSearchHistory(BmobRelation groupSearchHistory) {
        this.groupSearchHistory = groupSearchHistory;
    }

    /**
     * Concatenates name and objectId with no separator, and a null name prints as the text null.
     */
    @Override
    public String toString() {
        return groupName + getObjectId();
    }

    public Integer getGroupDailyGoal() {
        return groupDailyGoal;
    }

    public void setGroupDailyGoal(Integer todayGoal) {
        this.groupDailyGoal = todayGoal;
    }

    public Integer getGroupFeedbackGoal() {
        return groupFeedbackGoal;
    }

    public void setGroupFeedbackGoal(Integer groupFeedbackGoal) {
        this.groupFeedbackGoal = groupFeedbackGoal;
    }

    public Integer getGroupErrorGoal() {
        return groupErrorGoal;
    }

    /**
     * GroupGoalComplie's default for this goal is 100, unlike 0 for the other two.
     */
    public void setGroupErrorGoal(Integer groupErrorGoal) {
        this.groupErrorGoal = groupErrorGoal;
    }


}
