/*
 * Click handler for LoginActivity that checks the phone and password fields and shakes the first
 * empty one. Otherwise it logs in through Bmob with the phone number as the username. On success
 * it moves on through the activity's mainNavigator; on failure it re-enables the button and shows
 * the server message.
 */
package com.prirotor.yunzanxy;

import android.view.View;
import android.widget.Toast;

import cn.bmob.v3.listener.SaveListener;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prirotor.bean.YZUserBean;

/**
 * Logs in with the phone number and password of the login form, then opens the main screen.
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The phone number is trimmed but the password is not, so a password of only spaces passes
        // the empty check and is sent unchanged.
        String phone = activity.phoneEdit.getText().toString().trim();
        String password = activity.passwordEdit.getText().toString();
        if (phone.length() == 0) {
            YoYo.with(Techniques.Shake).duration(700).playOn(activity.phoneEdit);
            return;
        }
        if (password.length() == 0) {
            YoYo.with(Techniques.Shake).duration(700).playOn(activity.passwordEdit);
            return;
        }
        YZUserBean user = new YZUserBean();
        user.setUsername(phone);
        user.setPassword(password);
        // The button stays disabled until a callback runs; only the failure path turns it back on.
        activity.loginButton.setEnabled(false);
        user.login(activity, new SaveListener() {
            @Override
            public void onSuccess() {
                activity.mainNavigator.jump();
            }

            @Override
            public void onFailure(int code, String msg) {
                activity.loginButton.setEnabled(true);
                Toast.makeText(activity, "登录失败 : " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
