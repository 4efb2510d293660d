/*
 * On each click, sends the trimmed text of the phone field to Bmob's SMS service to ask for a
 * verification code, and reports the outcome with a short toast, adding the service's message on
 * failure.
 */
package com.prirotor.listener;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.listener.RequestSMSCodeListener;

/**
 * Asks for an SMS code for the phone number typed in the given field.
 */
public class SendCodeClickListener implements View.OnClickListener {
    final EditText phoneInput;
    final Activity activity;

    public SendCodeClickListener(EditText phoneInput, Activity activity) {
        this.phoneInput = phoneInput;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The number is read at click time, not at construction, so edits made after the listener
        // is attached are used; nothing checks it for emptiness or format before it is sent.
        BmobSMS.requestSMSCode(activity, phoneInput.getText().toString().trim(), new RequestSMSCodeListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(activity, "验证码发送失败 : " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
