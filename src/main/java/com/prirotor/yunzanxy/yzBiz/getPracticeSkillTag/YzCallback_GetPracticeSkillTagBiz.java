/*
 * Receives the outcome of the skill tag query: the sorted tags or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.getPracticeSkillTag;

import com.prirotor.yunzanxy.yzBean.StuSkillTagBean;

import java.util.List;

public interface YzCallback_GetPracticeSkillTagBiz {
    public void getTagSucceed(List<StuSkillTagBean> result);
    public void getTagError(String errorInfo);
}
