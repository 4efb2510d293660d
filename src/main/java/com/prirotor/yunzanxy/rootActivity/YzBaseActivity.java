package com.prirotor.yunzanxy.rootActivity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Base of the main version's activities: onCreate runs the three init steps in order; the
 * subclass sets its own content view in initUserInterface.
 */
public abstract class YzBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUserInterface(savedInstanceState);
        initLocalData();
        initNetData();
    }

    public abstract void initUserInterface(Bundle savedInstanceState);

    public abstract void initLocalData();

    public abstract void initNetData();

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) findViewById(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
