/*
 * Base activity that connects the TakePhoto library to the activity lifecycle. It lazily creates a
 * single TakePhotoImpl that reports back to this activity. It passes that object the create,
 * save-state and activity-result calls, and provides empty result callbacks for subclasses to
 * override. It also has helpers that stop or hide the soft keyboard.
 */
package com.prirotor.yunzanxy.rootActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * Activity side of TakePhoto: owns the TakePhoto instance, forwards the lifecycle calls to it and
 * receives its results.
 */
public abstract class YzBaseActivity_TakePhoto extends YzBaseActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate because the base onCreate immediately runs the init
        // steps, which may already call getTakePhoto.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, and then the result goes on to super.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        // The instance is created on first use, so the lifecycle calls and subclasses all share
        // the same instance.
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Keeps the system keyboard from popping up when the field gets focus.
     */
    public void shieldKeyboard(EditText editText) {
        // setShowSoftInputOnFocus exists only from API 21, so on older versions the keyboard still
        // appears on focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        }
    }

    public void closeSystemKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
