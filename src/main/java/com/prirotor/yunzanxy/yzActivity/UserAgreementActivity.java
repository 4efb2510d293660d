/*
 * Shows the user agreement text from a raw resource under a toolbar with a back arrow.
 * initUserInterface looks up the text view, and initLocalData then fills it by reading
 * R.raw.user_online through RawUtil, so the lookup must come first.
 */
package com.prirotor.yunzanxy.yzActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.RawUtil;

public class UserAgreementActivity  extends YzBaseActivity{
    Toolbar user_online_toolbar;
    TextView user_online_tv;
    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_agreement);
        user_online_tv=$(R.id.user_online_tv);
        user_online_toolbar=$(R.id.user_online_toolbar);
        initToolbar();
    }

    @Override
    public void initLocalData() {
        // The whole resource is read into one string and set at once; nothing is paged or loaded
        // over the network.
        user_online_tv.setText(RawUtil.readRawTxt(R.raw.user_online,this));
    }

    @Override
    public void initNetData() {

    }

    private void initToolbar() {
        user_online_toolbar.setTitle("用户使用协议");
        user_online_toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white_color));
        setSupportActionBar(user_online_toolbar);
        ActionBar actionBar=getSupportActionBar();
        // The null check only skips the back-arrow setup; the title and colour are already on the
        // toolbar.
        if(actionBar!=null){
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow reports android.R.id.home and just finishes the activity; any other
            // item returns false.
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }
}
