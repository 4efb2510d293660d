/*
 * Acts as the entry screen and either plays a first-run guide or jumps straight to LoginActivity,
 * depending on StartupChecker.needsGuide. When the guide finishes, the checker records it and the
 * same jumper opens the login screen. Separately, startWithChecks requests startup permissions. If
 * they are granted, the checker is notified and the location service is started; if they are
 * denied, a privacy dialog is shown.
 */
package com.prirotor.yunzanxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.prirotor.base.BasePermissionActivity;
import com.prirotor.com.baidu.LocationService;
import com.prirotor.helper.StartupChecker;
import com.prirotor.dialog.PrivacyDialog;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.util.StartupCallback;

public class WelcomeActivity extends BasePermissionActivity {
    LocationService locationService;
    public ViewPager viewPager;//欢迎页面动画
    public ImageView imageWelcome;
    StartupChecker startupChecker;
    IntentJumpTool activityJumper;

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        activityJumper = new IntentJumpTool(this, LoginActivity.class, 1);
        startupChecker = new StartupChecker(WelcomeActivity.this, this) {
            @Override
            public void onGuideFinished() {
                // This refers to the field, which is assigned only after this anonymous subclass
                // is constructed, so the callback must not fire from inside the constructor.
                startupChecker.finishGuide();
                activityJumper.jump();
            }
        };
        if (startupChecker.needsGuide()) {
            // The guide layout is inflated only when the guide runs; otherwise no content view is
            // set before the jump.
            setContentView(R.layout.layout_welcome_activity);
            viewPager= (ViewPager) findView(R.id.guide_pager);
            imageWelcome= (ImageView) findView(R.id.image_welcome);
            startupChecker.startGuide();
        } else {
            activityJumper.jump();
        }
    }

    @Override
    public void startWithChecks() {
        new StartupCallback(this) {
            @Override
            public void onReady() {
                startupChecker.onPermissionsReady();
                locationService = new LocationService();
                Intent intent = new Intent(WelcomeActivity.this, LocationService.class);
                startService(intent);
            }

            @Override
            public void onDenied() {
                PrivacyDialog privacyDialog = new PrivacyDialog(WelcomeActivity.this);
                privacyDialog.show();
            }
        }.request();
    }


}
