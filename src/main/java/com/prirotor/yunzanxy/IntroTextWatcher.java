/*
 * Text watcher that rewrites GroupSettingActivity's hintText with the current length after every
 * edit; the before and during change hooks do nothing.
 */
package com.prirotor.yunzanxy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how long the club intro is under its input.
 */
class IntroTextWatcher implements TextWatcher {
    final GroupSettingActivity activity;

    IntroTextWatcher(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The count is in chars, so 5 typed characters show as "已输入 5 字".
        activity.hintText.setText("已输入 " + s.length() + " 字");
    }
}
