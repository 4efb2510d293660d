/*
 * Runs a job evaluation: getJobTest loads the questions, and uploadJobTest sends the answers and
 * then refreshes the user session. The screen is told the upload succeeded only after that
 * refresh, so later reads of the current user, such as on the result display screen, can find the
 * new result. Every failure, whether during upload, in the upload's own refresh error path or in
 * the session refresh, is reported through sendTestResultError. The Context must implement the
 * evaluation view interface.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.jobvEaluatingActivity.YzAcInterface_JobEvalutaion;
import com.prirotor.yunzanxy.yzBean.JobTestQuestionBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.getJobTestQuestion.YzBiz_GetJobTestQuestion;
import com.prirotor.yunzanxy.yzBiz.getJobTestQuestion.YzCallback_GetJobTestQuestion;
import com.prirotor.yunzanxy.yzBiz.uploadJobTestResult.YzBiz_UploadJobTestResult;
import com.prirotor.yunzanxy.yzBiz.uploadJobTestResult.YzCallback_UploadJobTestResult;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzBiz_UserSessionRefreshBiz;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzCallBack_UserSessionRefresh;

import java.util.List;

public class YzPresent_JobEvaluationActivity {
    Context context;
    YzAcInterface_JobEvalutaion yzAcInterface_jobEvalutaion;
    YzBiz_GetJobTestQuestion yzBiz_getJobTestQuestion;
    YzBiz_UploadJobTestResult yzBiz_uploadJobTestResult;
    YzBiz_UserSessionRefreshBiz yzBiz_userSessionRefreshBiz;
    public YzPresent_JobEvaluationActivity(Context context) {
        this.context = context;
        this.yzAcInterface_jobEvalutaion = (YzAcInterface_JobEvalutaion) context;
        this.yzBiz_getJobTestQuestion = new YzBiz_GetJobTestQuestion(context);
        this.yzBiz_uploadJobTestResult = new YzBiz_UploadJobTestResult(context);
        this.yzBiz_userSessionRefreshBiz = new YzBiz_UserSessionRefreshBiz(context);

    }

    public void getJobTest(){
        // Questions are forwarded as the business object returns them, and no state is kept here
        // between loading and uploading.
        yzBiz_getJobTestQuestion.getJobTestQuestion(new YzCallback_GetJobTestQuestion() {
            @Override
            public void getJobTestQuestionSucceed(List<JobTestQuestionBean> questionBeanList) {
                yzAcInterface_jobEvalutaion.getTestQuestionSucceed(questionBeanList);
            }

            @Override
            public void getJobTestQuestionError(String error) {
                yzAcInterface_jobEvalutaion.getTestQuestionError(error);
            }
        });
    }

    /**
     * The answer array is handed straight to the uploader, and its length and values are not
     * checked here.
     */
    public void uploadJobTest(int[] integers){
        yzBiz_uploadJobTestResult.uploadJobTestResult(integers, new YzCallback_UploadJobTestResult() {
            @Override
            public void uploadJobTestResultSucceed(final int[] result) {
                // Refreshing before sendTestResultSucceed means a refresh failure is reported as a
                // send error even though the upload already succeeded.
                yzBiz_userSessionRefreshBiz.refreshUserSession(new YzCallBack_UserSessionRefresh() {
                    @Override
                    public void refreshSucceed(YzUserBean yzUserBean) {
                        yzAcInterface_jobEvalutaion.sendTestResultSucceed(result);
                    }

                    @Override
                    public void refreshError(String error) {
                        yzAcInterface_jobEvalutaion.sendTestResultError(error);
                    }
                });

            }

            @Override
            public void uploadJobTestResultError(String error) {
                yzAcInterface_jobEvalutaion.sendTestResultError(error);
            }

            // This is a third failure path reported by the uploader itself, separate from the
            // session refresh started above, and it reaches the view the same way.
            @Override
            public void refreshYzUserResultError(String error) {
                yzAcInterface_jobEvalutaion.sendTestResultError(error);
            }
        });
    }
}
