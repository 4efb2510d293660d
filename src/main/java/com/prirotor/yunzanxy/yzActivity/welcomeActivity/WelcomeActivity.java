/*
 * Runs the splash screen: it starts an animated logo, asks a presenter to initialize the app, and
 * gets the results back through the callback interface it implements. Navigation is gated by a
 * call counter. The animation reaching state 3 and each entrance callback both call
 * jumpToEntranceByResource, and only the second such call starts the chosen screen, if one has
 * been chosen by then. Error callbacks show a toast or a dialog instead of navigating.
 */
package com.prirotor.yunzanxy.yzActivity.welcomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaredrummler.android.widget.AnimatedSvgView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.yzActivity.landingActivity.LandingActivity;
import com.prirotor.yunzanxy.yzActivity.loginActivity.LoginActivity;
import com.prirotor.yunzanxy.yzActivity.mainActivity.MainActivity;
import com.prirotor.yunzanxy.yzPresent.YzPresent_WelcomeActivity;
import com.prirotor.yunzanxy.yzPushGuideHelper.YzPushGuideTransfer;

public class WelcomeActivity extends YzBaseActivity implements YzAcInterface_Welcome {

    YzPresent_WelcomeActivity yzPresent_welcomeActivity;

    /* 跳转控制 */
    Intent jumpIntent;
    /**
     * Counts calls to jumpToEntranceByResource; only the call that brings it to exactly 2 may
     * navigate.
     */
    private int jumpEntranceCallCount = 0; // 跳转资源仓，进行单例模式保护
    /**
     * Boolean extra; when it is true, autoLogin builds its target from this activity's own launch
     * intent through YzPushGuideTransfer.
     */
    public static final String INTENT_DATA_FROM_NOTIFY = "intent_data_from_notify";

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        YzLogUtil.d("WelcomeActivity.initUserInterface");
        setContentView(R.layout.activity_welcome);
        final AnimatedSvgView svgView = (AnimatedSvgView) findViewById(R.id.animated_svg_view);
        YzLogUtil.d("yzPresent_welcomeActivity init and appInit");
        // The presenter is created and initialization begins before the animation starts, so
        // either one may finish first.
        yzPresent_welcomeActivity = new YzPresent_WelcomeActivity(this);
        yzPresent_welcomeActivity.appInit();
        svgView.setOnStateChangeListener(new AnimatedSvgView.OnStateChangeListener() {
            @Override
            public void onStateChange(@AnimatedSvgView.State int state) {
                if (state == 3) {
                    YzLogUtil.d("yzPresent_welcomeActivity init and appInit");
                    // Passes the field, which is still null if no entrance callback has chosen a
                    // target yet; in that case the call only bumps the counter.
                    jumpToEntranceByResource(jumpIntent);
                }
            }
        });
        svgView.start();
    }

    @Override
    public void initLocalData() {

    }

    @Override
    public void initNetData() {

    }

    @Override
    protected void onDestroy() {
        yzPresent_welcomeActivity = null;
        super.onDestroy();
    }

    /*********************接口***************************/

    @Override
    public void init_succeed() {
        // Success does not navigate directly; control goes back to the presenter's
        // appJumpToEntrance.
        yzPresent_welcomeActivity.appJumpToEntrance();
    }

    @Override
    public void init_error() {
        Toast.makeText(this, "服务器内部错误，请重启APP再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void net_error() {
        new MaterialDialog.Builder(this)
                .title("网络错误")
                .content("您的网络不给力哦，请确认开启了网络或关闭了飞行模式。如果你的网络环境正常，请及时联系我们。")
                .positiveText("网络设置")
                .negativeText("退出")
                .positiveColor(ContextCompat.getColor(this, R.color.primary))
                .negativeColor(ContextCompat.getColor(this, R.color.secondary_text))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Opening wireless settings also finishes the splash screen.
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Exit ends the whole process, not just this activity.
                        System.exit(0);
                    }
                })
                .show();

    }

    @Override
    public void jumpToLogin() {
        jumpIntent = new Intent(this, LoginActivity.class);
        jumpToEntranceByResource(jumpIntent);
    }

    @Override
    public void jumpToLanding() {
        jumpIntent = new Intent(this, LandingActivity.class);
        jumpToEntranceByResource(jumpIntent);
    }

    @Override
    public void autoLogin() {
        jumpIntent = new Intent(this, MainActivity.class);
        if (getIntent().getBooleanExtra(INTENT_DATA_FROM_NOTIFY, false)) {
            YzLogUtil.d("推送得到intent");
            // Replaces the plain main-screen intent with one built from the incoming launch
            // intent.
            jumpIntent = YzPushGuideTransfer.transferExtend(this, MainActivity.class, getIntent());
        }
        jumpToEntranceByResource(jumpIntent);
    }

    @Override
    public void userBanned() {
        Toast.makeText(this, "你的账户已经被云赞官方封禁", Toast.LENGTH_LONG).show();
    }

    /**
     * Synchronized on the activity, and the parameter shadows the field. Trace: if the animation
     * ends first, the count goes to 1 with a null intent; jumpToLogin then sets the field and
     * calls again, the count is 2 with a non-null intent, and LoginActivity starts. No call after
     * the second one ever navigates.
     */
    private synchronized void jumpToEntranceByResource(Intent jumpIntent) {
        jumpEntranceCallCount += 1;
        if (jumpEntranceCallCount == 2 && jumpIntent != null) {
            startActivity(jumpIntent);
            finish();
        }
    }
}
