/*
 * Presenter for the user's group plans. It loads the list, removes one plan, and checks whether
 * the user is certificated, each through its own biz object. Every callback is passed on to the
 * YzAcInterface_GroupPlan view, which is the Context cast in the constructor. The three calls are
 * independent, and the only state they share is that view and context.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.groupPlanActivity.YzAcInterface_GroupPlan;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;
import com.prirotor.yunzanxy.yzBiz.checkUserCertificate.YzBiz_GetUserCertificateState;
import com.prirotor.yunzanxy.yzBiz.checkUserCertificate.YzCallback_CheckCertificateState;
import com.prirotor.yunzanxy.yzBiz.deleteGroupPlan.YzBiz_RemoveGroupPlan;
import com.prirotor.yunzanxy.yzBiz.deleteGroupPlan.YzCallback_RemoveGroupPlan;
import com.prirotor.yunzanxy.yzBiz.getMyGroupPlan.YzBiz_GetMyGroupPlan;
import com.prirotor.yunzanxy.yzBiz.getMyGroupPlan.YzCallback_GetMyGroupPlan;

import java.util.List;

public class YzPresent_MyGroupPlanActivity {
    YzAcInterface_GroupPlan yzAcInterface_groupPlan;
    YzBiz_GetMyGroupPlan yzBiz_getMyGroupPlan;
    YzBiz_RemoveGroupPlan yzBiz_removeGroupPlan;
    YzBiz_GetUserCertificateState yzBiz_getUserCertificateState;
    Context context;
    /**
     * The cast throws ClassCastException if the context does not implement
     * YzAcInterface_GroupPlan.
     */
    public YzPresent_MyGroupPlanActivity(Context context){
        this.context=context;
        yzAcInterface_groupPlan=(YzAcInterface_GroupPlan) context;
        yzBiz_getMyGroupPlan=new YzBiz_GetMyGroupPlan(context);
        yzBiz_removeGroupPlan=new YzBiz_RemoveGroupPlan(context);
        yzBiz_getUserCertificateState=new YzBiz_GetUserCertificateState(context);
    }
    /**
     * The certificated flag from the biz object goes to the view as is, so the view can update how
     * it shows the user.
     */
    public void getUserCertificateStateSync(){
        yzBiz_getUserCertificateState.getUserCertificateState(new YzCallback_CheckCertificateState() {
            @Override
            public void checkUserCertificateSucceed(boolean isCertificated) {
                //获取用户信息刷新身份
                yzAcInterface_groupPlan.refreshUserCertiSucceed(isCertificated);

            }

            @Override
            public void checkUserCertificateError(String errorMsg) {
                yzAcInterface_groupPlan.refreshUserCertiError(errorMsg);
            }
        });

    }

    /**
     * The whole list from the biz object is handed to the view in one call; no paging or filtering
     * happens here.
     */
    public void getMyAllGroupPlan(){
        yzBiz_getMyGroupPlan.getMyGroupPlan(new YzCallback_GetMyGroupPlan() {
            @Override
            public void getMyGroupPlanSucceed(List<GroupPlanBean> groupPlanBeanList) {
                yzAcInterface_groupPlan.getMyGroupBeanSucceed(groupPlanBeanList);

            }

            @Override
            public void getMyGroupPlanError(String errorMsg) {
                yzAcInterface_groupPlan.getMyGroupBeanError(errorMsg);

            }
        });
    }
    /**
     * The position is not used by the remove call. It is captured (final, so the anonymous
     * callback can read it) and passed back on success, so the view can drop that row without
     * searching for the bean. The view receives only the position, not the bean.
     */
    public void removeGroupPlan(GroupPlanBean groupPlanBean, final int position){
        yzBiz_removeGroupPlan.removeGroupPlan(groupPlanBean, new YzCallback_RemoveGroupPlan() {
            @Override
            public void removeGroupPlanSucceed() {
                yzAcInterface_groupPlan.removeGroupBeanSucceed(position);

            }

            @Override
            public void removeGroupPlanError(String errorMsg) {
                yzAcInterface_groupPlan.removeGroupBeanError(errorMsg);

            }
        });
    }
}
