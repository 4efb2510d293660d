/*
 * Login screen that uses a phone number and an SMS code and works with a presenter. The views pass
 * input to YzPresent_LoginActivity, which answers through the four YzAcInterface_Login callbacks.
 * Sending a code needs a number that passes ValidatorTool.isMobile. Logging in needs that and a
 * code that passes isSMSCode. On each tap the login button's progress goes to 0, then to 50 once
 * the request is sent, then to 100 on success or -1 on failure. The timer starts only after a code
 * send succeeds.
 */
package com.prirotor.yunzanxy.yzActivity.loginActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.ContactTelIntentHelper;
import com.prirotor.yunzanxy.tools.ValidatorTool;
import com.prirotor.yunzanxy.yzActivity.UserAgreementActivity;
import com.prirotor.yunzanxy.yzActivity.mainActivity.MainActivity;
import com.prirotor.yunzanxy.yzPresent.YzPresent_LoginActivity;
import com.prirotor.yunzanxy.yzTimer.YzCoreSmsTimer;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

public class LoginActivity extends YzBaseActivity implements YzAcInterface_Login {

    TextView login_service_tv;
    TextView login_user_aggrement_tv;
    CircularProgressButton login_login_cpb;
    Button login_send_smscode_bt;
    MaterialEditText login_smscode_et;
    MaterialEditText login_mobilephone_et;
    YzPresent_LoginActivity yzPresent_loginActivity;
    YzCoreSmsTimer timer;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        //初始化控件
        login_service_tv= $(R.id.login_service_tv);
        login_login_cpb= $(R.id.login_login_cpb);
        login_login_cpb.setIndeterminateProgressMode(true);
        login_smscode_et= $(R.id.login_smscode_et);
        login_mobilephone_et= $(R.id.login_mobilephone_et);
        login_send_smscode_bt= $(R.id.login_send_smscode_bt);
        login_user_aggrement_tv=$(R.id.login_user_aggrement_tv);
        // 60*1000L is 60000 and 1000L is the tick step. The timer is given the send button and
        // this activity, is started in sendSmsCodeSucceed and is cancelled in onDestroy.
        timer=new YzCoreSmsTimer(60*1000L,1000L,login_send_smscode_bt,this);
        //初始化MVP的P层
        yzPresent_loginActivity=new YzPresent_LoginActivity(this);

    }

    @Override
    public void initLocalData() {

        login_send_smscode_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read twice, once to check it and once to send it, and a number that
                // fails the check sends nothing.
                if (ValidatorTool.isMobile(login_mobilephone_et.getText().toString(), login_mobilephone_et)){
                    yzPresent_loginActivity.sendSms(login_mobilephone_et.getText().toString());
                }
            }
        });

        login_login_cpb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置登录进度条归0
                login_login_cpb.setProgress(0);
                // Because && stops at the first false, the code is checked only if the number
                // passes. Either failure leaves progress at 0 and sends no request.
                if (ValidatorTool.isMobile(login_mobilephone_et.getText().toString(), login_mobilephone_et)&&
                        ValidatorTool.isSMSCode(login_smscode_et.getText().toString(), login_smscode_et)){
                    login_login_cpb.setProgress(50);
                    yzPresent_loginActivity.userLogin(login_mobilephone_et.getText().toString(),
                            login_smscode_et.getText().toString());
                }
            }
        });
        login_service_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactTelIntentHelper.contactJump(getResources().getString(R.string.service_tel),
                        LoginActivity.this);

            }
        });


        login_user_aggrement_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ua = new Intent(LoginActivity.this, UserAgreementActivity.class);
                startActivity(ua);
            }
        });
    }

    @Override
    public void initNetData() {

    }

    @Override
    public void loginSucceed() {
        // The MainActivity intent is handed to the button with true before progress is set to 100.
        // The activity itself starts no intent here.
        login_login_cpb.setIntent(new Intent(this,MainActivity.class), true);
        login_login_cpb.setProgress(100);

    }

    @Override
    public void loginError(String errorMsg) {
        // errorMsg must not be null, since contains is called on it. Any message that contains
        // 8001 is replaced by the fixed banned-account text, and every other message is shown as
        // given.
        if(errorMsg.contains("8001")){
            login_login_cpb.setErrorText("你的账号已被封禁");
        }
        else{
            login_login_cpb.setErrorText(errorMsg);
        }

        // Progress is set to -1 only after the error text is in place.
        login_login_cpb.setProgress(-1);
    }

    @Override
    public void sendSmsCodeSucceed() {
        // The timer starts only on a successful send, and a failed send only shows a toast.
        timer.start();
    }

    @Override
    public void sendSmsCodeError(String errorMsg) {
        Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The presenter reference is dropped and the timer is cancelled before super.onDestroy().
        yzPresent_loginActivity=null;
        timer.cancel();
        super.onDestroy();
    }
}
