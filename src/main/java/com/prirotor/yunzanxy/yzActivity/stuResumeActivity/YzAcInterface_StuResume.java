/*
 * Callbacks a presenter uses to report save progress, save outcomes and skill-tag loading results
 * back to the resume screen.
 */
package com.prirotor.yunzanxy.yzActivity.stuResumeActivity;

import com.prirotor.yunzanxy.singleton.YzSingleton_SkillTagManager;

public interface YzAcInterface_StuResume {

    void saveUserResumeReady();

    void saveUserResumeSucceed();

    void saveUserResumeError(String error);

    void saveUserResumePhotoError(String error);

    void getAllSkillTagFinish(YzSingleton_SkillTagManager yzSingleton_skillTagManager);

    void getAllSkillTagError(String error);

}
