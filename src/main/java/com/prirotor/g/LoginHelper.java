package com.prirotor.g;

import android.content.Context;

import cn.bmob.v3.BmobUser;

import com.prirotor.bean.YZUserBean;
import com.prirotor.yunzanxy.LoginActivity;

/**
 * Goes straight on to the main page when a user is still logged in; otherwise the login form stays.
 */
public class LoginHelper {
    final LoginActivity activity;
    final Context context;

    public LoginHelper(LoginActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void checkLogin() {
        if (BmobUser.getCurrentUser(context, YZUserBean.class) != null) {
            activity.mainNavigator.jump();
        }
    }
}
