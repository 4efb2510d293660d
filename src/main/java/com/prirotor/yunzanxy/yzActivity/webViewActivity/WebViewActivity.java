/*
 * Shows a web page inside this screen. The caller passes a URL and a title as intent extras. The
 * title goes onto a toolbar with a back arrow, and the URL is handed, with a layout container to
 * load into, to a shared web view manager. The activity's pause, resume and destroy callbacks are
 * forwarded to that same manager, and the back arrow finishes the screen.
 */
package com.prirotor.yunzanxy.yzActivity.webViewActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.singleton.YzSingleton_AgentWebView;

public class WebViewActivity extends YzBaseActivity {

    Toolbar web_view_ac_web_toolbar;
    RelativeLayout web_view_ac_webcontent_rl;

    /**
     * These are the extra keys this screen reads; BannerStuAppBean fills them with a banner's jump
     * link and description.
     */
    public static final String WEB_URL_INTENT_DATA = "web_url_intent_data";
    public static final String WEB_STR_INTENT_DATA = "web_str_intent_data";

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);

        web_view_ac_webcontent_rl = $(R.id.web_view_ac_webcontent_rl);
        web_view_ac_web_toolbar = $(R.id.web_view_ac_web_toolbar);
        initToolbar(web_view_ac_web_toolbar, getIntent().getStringExtra(WEB_STR_INTENT_DATA));
    }

    @Override
    public void initLocalData() {

    }

    @Override
    public void initNetData() {
        // This uses the container bound in initUserInterface, so that method must already have
        // run; with no URL extra, nothing is handed to the manager.
        String url = getIntent().getStringExtra(WEB_URL_INTENT_DATA);
        if (url != null) {
            YzSingleton_AgentWebView.manager.go(this, web_view_ac_webcontent_rl, url);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        YzSingleton_AgentWebView.manager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        YzSingleton_AgentWebView.manager.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YzSingleton_AgentWebView.manager.destroy();
    }

    private void initToolbar(Toolbar mToolbar, String title) {

        mToolbar.setTitle(title);
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only for the home arrow, so any other menu item is left unhandled.
        boolean param = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                param = false;
                break;
        }
        return param;
    }
}
