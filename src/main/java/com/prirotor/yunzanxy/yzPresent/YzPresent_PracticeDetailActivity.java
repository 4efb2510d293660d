/*
 * Presenter for a single practice's detail page. getPracticeDetail makes two requests in a chain:
 * first it loads the practice, then it asks for the current user's state in that practice, and the
 * view receives both together. registerPractice sends the user's sign-up info and maps the result
 * to one of three view calls. The view is the YzAcInterface_PracticeDetail cast from the
 * constructor's Context.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.YzAcInterface_PracticeDetail;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.getPracticeDetail.YzBiz_GetPracticeDetail;
import com.prirotor.yunzanxy.yzBiz.getPracticeDetail.YzCallback_GetPracticeDetail;
import com.prirotor.yunzanxy.yzBiz.getPracticeUserState.YzBiz_GetPracticeUserState;
import com.prirotor.yunzanxy.yzBiz.getPracticeUserState.YzCallback_GetPracticeUserState;
import com.prirotor.yunzanxy.yzBiz.registerPracticeBiz.YzBiz_RegisterPracticeBiz;
import com.prirotor.yunzanxy.yzBiz.registerPracticeBiz.YzCallback_RegisterPracticeBiz;

public class YzPresent_PracticeDetailActivity {
    YzBiz_GetPracticeDetail yzBiz_getPracticeDetail;
    YzBiz_RegisterPracticeBiz yzBiz_registerPracticeBiz;
    Context context;
    YzAcInterface_PracticeDetail yzAcInterface_practiceDetail;
    YzBiz_GetPracticeUserState yzBiz_getPracticeUserState;
    /**
     * The context must implement YzAcInterface_PracticeDetail, or the cast throws
     * ClassCastException.
     */
    public YzPresent_PracticeDetailActivity(Context context){
        yzBiz_getPracticeDetail=new YzBiz_GetPracticeDetail(context);
        yzBiz_registerPracticeBiz=new YzBiz_RegisterPracticeBiz(context);
        yzBiz_getPracticeUserState=new YzBiz_GetPracticeUserState(context);
        this.context=context;
        yzAcInterface_practiceDetail=(YzAcInterface_PracticeDetail)context;
    }
    /**
     * practiceId is final because the inner callback reuses it for the second request.
     */
    public void getPracticeDetail(final String practiceId){
        yzBiz_getPracticeDetail.getPracticeDetail(practiceId, new YzCallback_GetPracticeDetail() {
            @Override
            public void getPracticeDetailSucceed(final PracticeBean practiceBean) {


               // The user-state request starts only after the detail has arrived. It uses the
               // current user's object id, so a user must be signed in before this point.
               yzBiz_getPracticeUserState.getPracticeUserState(YzUserBean.getCurrentUser().getObjectId(),
                       practiceId, new YzCallback_GetPracticeUserState() {
                   @Override
                   public void getPracticeUserStateSucceed(Integer stateInteger) {
                       // The view gets the bean and the state in one call, so it never shows a
                       // practice without the user's state.
                       yzAcInterface_practiceDetail.getPracticeDetailSucceed(practiceBean,stateInteger);

                   }

                   @Override
                   public void getPracticeUserStateError(String errorMsg) {
                       // If the detail loaded but the state request failed, the error goes to
                       // getPracticeUserStateError, not getPracticeDetailError. The loaded bean is
                       // not passed to the view.
                       yzAcInterface_practiceDetail.getPracticeUserStateError(errorMsg);

                   }
               });

            }

            @Override
            public void getPracticeDetailError(String errorMsg) {
                yzAcInterface_practiceDetail.getPracticeDetailError(errorMsg);
            }
        });
    }
    public void registerPractice(String practiceId,String userRegisterInfo){

        yzBiz_registerPracticeBiz.registerPractice(practiceId, userRegisterInfo, new YzCallback_RegisterPracticeBiz() {
            @Override
            public void registerPracticeSucceed() {
                yzAcInterface_practiceDetail.registerPracticeSucceed();
            }

            @Override
            public void registerPracticeError(String errorMsg) {
                // The error text "exist" is treated as a separate outcome and sent to
                // registerPracticeExist; any other message goes to registerPracticeError.
                if(errorMsg.equals("exist")){
                    yzAcInterface_practiceDetail.registerPracticeExist();
                }
                else
                    yzAcInterface_practiceDetail.registerPracticeError(errorMsg);
            }
        });
    }


}
