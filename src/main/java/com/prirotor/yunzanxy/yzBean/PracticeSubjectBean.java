/*
 * Reads a company showcase topic: name, description, a weight and two images, a normal one and a
 * large one, each under its own string key.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;

/**
 * Class : 企业展示专题，带展示图片和一段描述
 */
@AVClassName("PracticeSubjectBean")
public class PracticeSubjectBean extends AVObject {
    String subjectDescriptStr;
    String subjectNameStr;
    AVFile subjectShowImgFile;
    AVFile subjectShowLargeImgFile;
    int subjectWeightInt;

    public String getSubjectDescriptStr() {
        return getString("subjectDescriptStr");
    }
    public String getSubjectNameStr() {
        return getString("subjectNameStr");
    }
    public AVFile getSubjectShowImgFile() {
        return getAVFile("subjectShowImgFile");
    }
    /**
     * Kept under a separate key from the normal image, so a view can pick either size.
     */
    public AVFile getSubjectShowLargeImgFile() {
        return getAVFile("subjectShowLargeImgFile");
    }
    public int getSubjectWeightInt() {
        return getInt("subjectWeightInt");
    }
}
