/*
 * Static screen showing the layout for a community qualification that has passed, under a titled
 * toolbar whose back arrow closes it. Neither local nor network data is loaded.
 */
package com.prirotor.yunzanxy.yzActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;

public class UserCertificatePassActivity extends YzBaseActivity{
    Toolbar user_certificate_pass_toolbar;
    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_certificate_pass);
        user_certificate_pass_toolbar=(Toolbar)findViewById(R.id.user_certificate_pass_toolbar);
        initToolbar();
    }
    private void initToolbar() {
        user_certificate_pass_toolbar.setTitle("已通过社团资质认证");
        user_certificate_pass_toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white_color));
        setSupportActionBar(user_certificate_pass_toolbar);
        ActionBar actionBar=getSupportActionBar();
        // If no action bar is returned, only the back-arrow icon and up display are skipped.
        if(actionBar!=null){
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
    @Override
    public void initLocalData() {

    }

    @Override
    public void initNetData() {


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity; any other item returns false, unhandled here.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return false;
        }
    }
}
