/*
 * Presenter that lists the practices under one subject. getSubjectPracticeShow passes the subject
 * id to the biz object and forwards either the list or the error message to the
 * YzAcInterface_SubjectPracticeShow view. That view is the Context cast in the constructor.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.subjectPracticeShowActivity.YzAcInterface_SubjectPracticeShow;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBiz.getPracticeListInSubject.YzBiz_GetPracticeFromSubject;
import com.prirotor.yunzanxy.yzBiz.getPracticeListInSubject.YzCallback_GetPracticeFromSubject;

import java.util.List;

public class YzPresent_PracticeFromSubject {
    Context context;
    YzAcInterface_SubjectPracticeShow yzAcInterface_subjectPracticeShow;
    YzBiz_GetPracticeFromSubject yzBiz_getPracticeFromSubject;
    /**
     * The cast throws ClassCastException if the context does not implement
     * YzAcInterface_SubjectPracticeShow.
     */
    public YzPresent_PracticeFromSubject(Context context){
        this.context=context;
        yzAcInterface_subjectPracticeShow=(YzAcInterface_SubjectPracticeShow)context;
        yzBiz_getPracticeFromSubject=new YzBiz_GetPracticeFromSubject(context);
    }
    /**
     * The list goes to the view exactly as the biz object returns it; the presenter keeps no copy.
     */
    public void getSubjectPracticeShow(String subjectId){
        yzBiz_getPracticeFromSubject.getSubjectPractice(subjectId, new YzCallback_GetPracticeFromSubject() {
            @Override
            public void getSubjectPracticeSucceed(List<PracticeBean> practiceBeanList) {
                yzAcInterface_subjectPracticeShow.getPracticeSubjectSucceed(practiceBeanList);
            }

            @Override
            public void getSubjectPracticeError(String errorMsg) {
                yzAcInterface_subjectPracticeShow.getPracticeSubjectError(errorMsg);
            }
        });

    }
}
