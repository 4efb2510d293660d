/*
 * Static screen showing the layout for a community qualification review that is still pending,
 * under a titled toolbar whose back arrow closes it. No local or network data is loaded.
 */
package com.prirotor.yunzanxy.yzActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;

public class UserCertificateCheckingActivity extends YzBaseActivity{
    Toolbar user_certificate_checking_toolbar;
    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_certificate_checking);
        user_certificate_checking_toolbar=(Toolbar)findViewById(R.id.user_certificate_checking_toolbar);
        initToolbar();
    }
    private void initToolbar() {
        user_certificate_checking_toolbar.setTitle("社团资质审核中");
        user_certificate_checking_toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white_color));
        setSupportActionBar(user_certificate_checking_toolbar);
        ActionBar actionBar=getSupportActionBar();
        // Only the back-arrow setup depends on the action bar; the title and colour were set on
        // the toolbar beforehand.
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
        // Home finishes the activity; the default branch returns false, leaving other items
        // unhandled.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return false;
        }
    }
}
