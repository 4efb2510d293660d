/*
 * Validates a resume bean in a fixed order and calls exactly one abstract hook: the first check
 * that fails, or checkPass if none does. Subclasses decide how each outcome is handled.
 */
package com.prirotor.yunzanxy.yzActivity.stuResumeActivity;

import com.prirotor.yunzanxy.yzBean.StuResumeBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

public abstract class StuResumeCheckHelper {

    public void checkStuResumeBean(StuResumeBean stuResumeBean) {
        // A null name and a zero-length name are both treated as missing.
        if (stuResumeBean.getResumeRealNameStr() == null || stuResumeBean.getResumeRealNameStr().length() == 0) {
            checkRealNameEmpty();
        }
        else if(YzUserBean.getCurrentUser(YzUserBean.class).getUserResumePoi()==null && stuResumeBean.getResumePhotoFile() == null){
//            用户若有简历照片,替换值为null,则检查是否原来存在有效值
            checkPhotoEmpty();
        } else if (stuResumeBean.getResumeSkillTagArray() == null ||
                stuResumeBean.getResumeSkillTagArray().size() == 0) {
            checkSkillArrayEmpty();
        } else if (stuResumeBean.getResumeUniversityStr() == null) {
            checkUniversityEmpty();
        } else {
            checkPass();
        }
    }


    public abstract void checkRealNameEmpty();

    public abstract void checkPhotoEmpty();

    public abstract void checkSkillArrayEmpty();

    public abstract void checkUniversityEmpty();

    public abstract void checkPass();

}
