/*
 * Reports whether the current user's group certification counts as passed. It fetches the user's
 * own record by objectId and asks only for the userGroupCertifyPoi field. Including that field
 * brings the pointed-to certification object back in the same request. The result is false when
 * there is no certification or it is still being checked, and true otherwise.
 */
package com.prirotor.yunzanxy.yzBiz.checkUserCertificate;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzGetterCallback;
import com.prirotor.yunzanxy.yzBean.GroupCertifyBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import java.util.Arrays;

public class YzBiz_GetUserCertificateState extends YzBaseBiz {
    public YzBiz_GetUserCertificateState(Context context) {
        super(context);
    }

    public void getUserCertificateState(final YzCallback_CheckCertificateState yzCallback_checkCertificateState) {
        AVQuery<YzUserBean> yzUserBeanAVQuery = AVObject.getQuery(YzUserBean.class);
        // selectKeys trims the returned user to this pointer, and include fills in the pointed-to
        // object so its state can be read without a second query.
        yzUserBeanAVQuery.selectKeys(Arrays.asList("userGroupCertifyPoi"));
        yzUserBeanAVQuery.include("userGroupCertifyPoi");

        yzUserBeanAVQuery.getInBackground(YzUserBean.getCurrentUser().getObjectId(), new YzGetterCallback<YzUserBean>() {
            @Override
            public void done(YzUserBean avObject) {
                // A user with no certification record is reported as not certified.
                if (avObject.getUserGroupCertifyPoi() == null) {
                    yzCallback_checkCertificateState.checkUserCertificateSucceed(false);
                }
                else if (avObject.getUserGroupCertifyPoi().getGroupCertifyStateInt() == GroupCertifyBean.CERTIFY_STATE_CHECKING) {
                    yzCallback_checkCertificateState.checkUserCertificateSucceed(false);
                }
                else {
                    yzCallback_checkCertificateState.checkUserCertificateSucceed(true);
                }
            }

            @Override
            public void error(String errorMessage) {
                yzCallback_checkCertificateState.checkUserCertificateError(errorMessage);
            }
        });
    }
}
