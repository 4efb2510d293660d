/*
 * Shows the login screen. It finds the widgets, builds navigators to the main, find-key and
 * register screens, and attaches click listeners. initListeners creates the LoginHelper and hooks
 * the shake animation: the logo becomes visible when it starts and checkLogin runs when it ends.
 * onInitFinished starts the animation, so the listener must already be attached by then or
 * checkLogin never runs.
 */
package com.prirotor.yunzanxy;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotor.base.BaseActivity;
import com.prirotor.g.LoginHelper;
import com.prirotor.j.AnimationAdapterListener;
import com.prirotor.yunzanxy.tools.IntentJumpTool;

public class LoginActivity extends BaseActivity {
    ImageView logoImage;
    public EditText phoneEdit;
    public EditText passwordEdit;
    public TextView forgotText;
    public Button loginButton;
    public Button registerButton;
    Animation shakeAnim;
    LoginHelper loginHelper;
    public IntentJumpTool mainNavigator;
    public IntentJumpTool mainNavigatorAlt;
    IntentJumpTool findKeyNavigator;
    IntentJumpTool registerNavigator;

    @Override
    public void onInitFinished() {
        logoImage.startAnimation(shakeAnim);
    }

    @Override
    public void initListeners() {
        loginHelper=new LoginHelper(this, this);
        shakeAnim.setAnimationListener(new AnimationAdapterListener() {
            @Override
            public void onStart(Animation animation) {
                // The logo is shown as soon as the animation starts.
                logoImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Animation animation) {
                // The login check waits until the logo shake has finished.
                loginHelper.checkLogin();
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The layout is set before any findView call below, since every lookup depends on it.
        setContentView(R.layout.activity_login_old);
        logoImage=(ImageView)findView(R.id.yzxy_a_login_logo);
        phoneEdit=(EditText)findView(R.id.yzxy_a_login_phone);
        passwordEdit =(EditText)findView(R.id.yzxy_a_login_password);
        forgotText=(TextView)findView(R.id.yzxy_a_login_forgetpassword);
        loginButton=(Button)findView(R.id.yzxy_a_login_login);
        registerButton=(Button)findView(R.id.yzxy_a_login_register);
        shakeAnim=AnimationUtils.loadAnimation(this,R.anim.shake);
        // Both navigators open MainActivity and differ only in the last constructor argument, 1 or
        // 0.
        mainNavigator =new IntentJumpTool(this,MainActivity.class,1);
        mainNavigatorAlt =new IntentJumpTool(this,MainActivity.class,0);
        findKeyNavigator=new IntentJumpTool(this,FindKyeActivity.class,0);
        registerNavigator=new IntentJumpTool(this,RegisterActivity.class,0);
        //region click listen
        loginButton.setOnClickListener(new LoginClickListener(this));
        registerButton.setOnClickListener(new RegisterClickListener(this));
        forgotText.setOnClickListener(new ForgetPasswordClickListener(this));
    }

}
