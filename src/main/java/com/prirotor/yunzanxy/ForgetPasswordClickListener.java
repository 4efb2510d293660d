package com.prirotor.yunzanxy;

import android.view.View;

/**
 * Opens the password reset screen from the login screen.
 */
class ForgetPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ForgetPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findKeyNavigator.jump();
    }
}
