package com.prirotor.yunzanxy;

import android.view.View;

/**
 * Opens the registration screen from the login screen.
 */
class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.registerNavigator.jump();
    }
}
