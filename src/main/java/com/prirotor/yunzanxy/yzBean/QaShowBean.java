/*
 * Reads a Q&A entry: a title, its answer text and a catalog number, each by string key; the class
 * has no setters.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

/**
 * Class :
 *  -- Q&A解答
 */
@AVClassName("QaShowBean")
public class QaShowBean extends AVObject {
    int qaCatalogInt;
    String qaInfoStr;
    String qaTitleStr;

    public String getQaTitleStr() {
        return getString("qaTitleStr");
    }
    public String getQaInfoStr() {
        return getString("qaInfoStr");
    }
    public int getQaCatalogInt() {
        return getInt("qaCatalogInt");
    }
}
