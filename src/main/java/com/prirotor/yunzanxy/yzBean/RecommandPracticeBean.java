/*
 * Reads a recommended practice slot: a location number for where it shows and a relation to the
 * recommended PracticeBean postings.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVRelation;

/**
 * Class:
 *  -- 推荐的公司实践岗位，将在首页和TabHome做展示
 */
@AVClassName("RecommandPracticeBean")
public class RecommandPracticeBean extends AVObject{
    // locateNum 数字对于显示的框
    public static final int LOCATE_NUM_HOME = 0;        // 首页的推荐实践
    public static final int LOCATE_NUM_HOME_TAB = 1;    // 工作页面的推荐实践
    int recomPracLocateNum;
    AVRelation<PracticeBean> recomPracRela;

    /**
     * Returns the location number as a primitive int, for matching against the LOCATE_NUM
     * constants.
     */
    public int getRecomPracLocateNum() {
        return getInt("recomPracLocateNum");
    }
}
