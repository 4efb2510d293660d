/*
 * Reads a course record for display: name, content, target users, start and join-deadline dates,
 * joiner count, a show picture and the tech name, intro and icon. Every getter reads its value by
 * string key from the stored data, not from the declared field, and nothing here writes.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;

import java.util.Date;

/**
 * Class :
 *  -- 课程展示
 */
@AVClassName("CoursesBean")
public class CoursesBean extends AVObject {
    String coursesContentStr;
    Date coursesJoinDeadlineDate;
    Integer coursesJoinerInt;
    String coursesNameStr;
    AVFile coursesShowPicFile;
    Date coursesStartDate;
    String coursesTargetUserStr;
    AVFile coursesTechIconFile;
    String coursesTechIntroStr;
    String coursesTechNameStr;

    /**
     * Public no-argument constructor; it puts no values, so a new instance starts with no keys
     * set.
     */
    public CoursesBean() {}

    public String getCoursesContentStr() {
        return getString("coursesContentStr");
    }
    public Date getCoursesJoinDeadlineDate() {
        return getDate("coursesJoinDeadlineDate");
    }
    /**
     * getInt returns a primitive int that is boxed here, so the Integer returned is never null.
     */
    public Integer getCoursesJoinerInt() {
        return getInt("coursesJoinerInt");
    }
    public String getCoursesNameStr() {
        return getString("coursesNameStr");
    }
    public AVFile getCoursesShowPicFile() {
        return getAVFile("coursesShowPicFile");
    }
    public Date getCoursesStartDate() {
        return getDate("coursesStartDate");
    }
    public String getCoursesTargetUserStr() {
        return getString("coursesTargetUserStr");
    }
    public AVFile getCoursesTechIconFile() {
        return getAVFile("coursesTechIconFile");
    }
    public String getCoursesTechIntroStr() {
        return getString("coursesTechIntroStr");
    }
    public String getCoursesTechNameStr() {
        return getString("coursesTechNameStr");
    }
}
