/*
 * Lists the practices linked to one practice subject through that subject's subjectRelation
 * relation, and passes the list or the error text to YzCallback_GetPracticeFromSubject. The
 * subject is referenced only by its id, so no subject data is loaded before the relation query
 * runs.
 */
package com.prirotor.yunzanxy.yzBiz.getPracticeListInSubject;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVRelation;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.PracticeSubjectBean;

import java.util.List;

public class YzBiz_GetPracticeFromSubject extends YzBaseBiz {

    public YzBiz_GetPracticeFromSubject(Context context) {
        super(context);
    }

    public void getSubjectPractice(String subjectId, final YzCallback_GetPracticeFromSubject yzCallback_getPracticeFromSubject){
        try {
            // createWithoutData makes a reference from the id alone, which is enough to build a
            // relation query without fetching the subject first.
            AVRelation<PracticeBean> relation = AVObject.createWithoutData(PracticeSubjectBean.class,subjectId).getRelation("subjectRelation");
            // The relation query returns the practice objects stored in subjectRelation for this
            // subject.
            AVQuery<PracticeBean> query = relation.getQuery();

            query.findInBackground(new YzFindCallback<PracticeBean>(){
                @Override public void yzFindDone(List<PracticeBean> avObjects) {
                    yzCallback_getPracticeFromSubject.getSubjectPracticeSucceed(avObjects);
                }

                @Override
                public void yzFindError(String errorInfo) {
                    yzCallback_getPracticeFromSubject.getSubjectPracticeError(errorInfo);
                }
            });

        } catch (AVException e) {

        }

    }


}
