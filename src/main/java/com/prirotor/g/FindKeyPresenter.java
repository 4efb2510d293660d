/*
 * Resets the password using the SMS code and the new password typed on the page. If any of phone,
 * code or password is empty, it shakes the first empty one and stops. Otherwise it marks the
 * submit button busy and calls Bmob's reset by SMS code, then shows a toast and moves the button
 * to its done or failed state.
 */
package com.prirotor.g;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.UpdateListener;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prirotor.yunzanxy.FindKyeActivity;

/**
 * Sets a new password with the SMS code sent to the user's phone.
 */
public class FindKeyPresenter {
    final FindKyeActivity activity;
    final Context context;

    public FindKeyPresenter(FindKyeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void submit() {
        String code = activity.codeInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString();
        // Fields are checked in screen order, so with both phone and code empty only the phone
        // field shakes. The phone is checked but not sent, since the reset uses only the code and
        // password. The password is not trimmed.
        View missing = activity.phoneInput.getText().toString().trim().length() == 0 ? activity.phoneInput
                : code.length() == 0 ? activity.codeInput
                : password.length() == 0 ? activity.passwordInput : null;
        if (missing != null) {
            YoYo.with(Techniques.Shake).duration(700).playOn(missing);
            return;
        }
        activity.submitButton.setProgress(50);
        BmobUser.resetPasswordBySMSCode(context, code, password, new UpdateListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, "密码已重置 请重新登录", Toast.LENGTH_SHORT).show();
                activity.submitButton.setProgress(100);
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(context, "重置密码失败 : " + msg, Toast.LENGTH_SHORT).show();
                activity.submitButton.setProgress(-1);
            }
        });
    }
}
