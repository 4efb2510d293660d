/*
 * Reads a recommended sponsorship slot: a location number for where it shows and a relation field,
 * with the same location codes as the practice recommendations.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVRelation;

/**
 * Class:
 *  -- 推荐的赞助，将在首页和TabHome做展示
 */
@AVClassName("RecommandSponsorBean")
public class RecommandSponsorBean extends AVObject {
    // locateNum 数字对于显示的框
    public static final int LOCATE_NUM_HOME = 0;        // 首页的推荐赞助
    public static final int LOCATE_NUM_HOME_TAB = 1;    // 工作页面的推荐赞助
    int recomSponLocateNum;
    AVRelation<PracticeBean> recomSponRela;

    /**
     * Returns the location number as a primitive int.
     */
    public int getRecomSponLocateNum() {
        return getInt("recomSponLocateNum");
    }
}
