package com.prirotor.yunzanxy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how long the post text is in the post form's tip line.
 */
class PhotoTextWatcher implements TextWatcher {
    final LiveSubmitActivity activity;

    PhotoTextWatcher(LiveSubmitActivity activity) {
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
        activity.photoTipText.setText("已输入 " + s.length() + " 字");
    }
}
