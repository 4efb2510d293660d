/*
 * Callbacks a presenter uses to hand the subject practice list, or an error message, back to its
 * screen.
 */
package com.prirotor.yunzanxy.yzActivity.subjectPracticeShowActivity;

import com.prirotor.yunzanxy.yzBean.PracticeBean;

import java.util.List;

public interface YzAcInterface_SubjectPracticeShow {
    void getPracticeSubjectSucceed(List<PracticeBean> practiceBeen);
    void getPracticeSubjectError(String errorInfo);
}
