/*
 * Reads a course catalog entry used to group courses further: its name, a weight and a relation to
 * the items it includes.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVRelation;

/**
 * Class :
 *  -- 课程目录类, 用来对课程进一步分类
 */
@AVClassName("CoursesCatalogBean")
public class CoursesCatalogBean extends AVObject {
    AVRelation courCataIncludeRela;
    String courCataNameStr;
    Integer courCataWeightInt;

    /**
     * Gives the relation handle for this key; its members come from the relation's query, not from
     * this call.
     */
    public AVRelation getCourCataIncludeRela() {
        return getRelation("courCataIncludeRela");
    }
    public String getCourCataNameStr() {
        return getString("courCataNameStr");
    }
    public Integer getCourCataWeightInt() {
        return getInt("courCataWeightInt");
    }
}
