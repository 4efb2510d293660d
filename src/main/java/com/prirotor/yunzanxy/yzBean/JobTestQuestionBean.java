/*
 * Reads a talent-test question: its text, a catalog number and a prefer flag, each by its string
 * key.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

/**
 * Class :
 *  -- 天赋测试问题类
 */
@AVClassName("JobTestQuestionBean")
public class JobTestQuestionBean extends AVObject {
    int jobTestCatalogInt;
    String jobTestContentStr;
    boolean jobTestPreferBool;

    public int getJobTestCatalogInt() {
        return getInt("jobTestCatalogInt");
    }
    public String getJobTestContentStr() {
        return getString("jobTestContentStr");
    }
    /**
     * getBoolean gives a primitive, so the result is never null.
     */
    public boolean isJobTestPreferBool() {
        return getBoolean("jobTestPreferBool");
    }
}
