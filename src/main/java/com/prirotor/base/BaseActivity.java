package com.prirotor.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the older screens. onCreate runs every hook once, in this order; a screen overrides the
 * hooks it uses and the others stay empty.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        initViews(savedInstanceState);
        initView(savedInstanceState);
        initAll(savedInstanceState);
        initListeners();
        setListeners();
        initData();
        loadData();
        onInitFinished();
        startWithChecks();
    }

    public void initPresenter() {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initAll(Bundle savedInstanceState) {
    }

    public void initListeners() {
    }

    public void setListeners() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void onInitFinished() {
    }

    public void startWithChecks() {
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }
}
