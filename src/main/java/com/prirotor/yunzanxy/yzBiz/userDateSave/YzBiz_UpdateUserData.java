/*
 * Saves a YzUserBean in the background and reports the result, and builds a bare user object that
 * points at the current user's record by id alone, so it can be filled with just the fields to
 * change and passed to updateCurrentUser.
 */
package com.prirotor.yunzanxy.yzBiz.userDateSave;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzSaveCallback;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

public class YzBiz_UpdateUserData extends YzBaseBiz {

    public YzBiz_UpdateUserData(Context Context) {
        super(Context);
    }

    /**
     * Whatever fields the bean holds are sent; the callback learns only success or an error
     * message.
     */
    public void updateCurrentUser(YzUserBean yzUserBean, final YzCallBack_UpdateUserData yzCallBack_updateUserData) {
        yzUserBean.saveInBackground(new YzSaveCallback() {
            @Override
            public void yzSaveSucceed() {
                yzCallBack_updateUserData.updateUserDataSucceed();
            }

            @Override
            public void yzSaveError(String errorInfo) {
                yzCallBack_updateUserData.updateUserDataError(errorInfo);
            }
        });
    }

    /**
     * Returns null when createWithoutData throws, after printing the stack trace, so callers must
     * check for null before saving.
     */
    public YzUserBean getEmptyCurrentUserObject() {
        YzUserBean yzUserBean = null;
        try {
            yzUserBean = AVUser.createWithoutData(YzUserBean.class, YzUserBean.getCurrentUser().getObjectId());
        } catch (AVException e) {
            e.printStackTrace();
        }
        return yzUserBean;
    }
}
