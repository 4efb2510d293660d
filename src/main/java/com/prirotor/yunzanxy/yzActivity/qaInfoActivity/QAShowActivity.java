/*
 * Shows a list of Q&A items for one catalog, chosen by an int intent extra, under a toolbar whose
 * home button closes the screen and whose contact item calls a service number. initUserInterface
 * builds the views, the adapter and the presenter. initNetData asks the presenter for that
 * catalog's items. The results come back through the YzAcInterface_QaShow callbacks, and the
 * success callback refills the adapter.
 */
package com.prirotor.yunzanxy.yzActivity.qaInfoActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_QaShowItem;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.ContactTelIntentHelper;
import com.prirotor.yunzanxy.yzBean.QaShowBean;
import com.prirotor.yunzanxy.yzPresent.YzPresent_QaShowActivity;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;

import java.util.List;

/**
 * 帮助  界面
 */

public class QAShowActivity extends YzBaseActivity implements YzAcInterface_QaShow {
    /**
     * Catalog ids that a caller puts under QA_INTENT_DATA_CATALOG_INT; none of them is 0.
     */
    public static final int USER_SPONSOR_QA_CATALOG_INT = 0x01;
    public static final int USER_PRACTICE_QA_CATALOG_INT = 0x02;
    public static final int USER_JOBTEST_QA_CATALOG_INT = 0x03;
    public static final int USER_CERTIFI_QA_CATALOG_INT = 0x04;
    public static final int USER_GROUPPLAN_QA_CATALOG_INT = 0x05;
    /**
     * Intent extra key for the catalog id, read in initNetData.
     */
    public static final String QA_INTENT_DATA_CATALOG_INT = "qa_intent_data_catalog_int";
    YzPresent_QaShowActivity yzPresent_qaShowActivity;
    YzBaseEasyRecycleView qa_show_recycleview;
    YzEasyAdapter_QaShowItem yzEasyAdapter_qaShowItem;
    Toolbar qa_show_toolbar;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qashow);
        qa_show_toolbar = $(R.id.qa_show_toolbar);
        qa_show_recycleview = $(R.id.qa_show_recycleview);

        initToolbar();
        // The activity passes itself to the presenter as its view, so results can come back
        // through this class's callback methods.
        yzPresent_qaShowActivity = new YzPresent_QaShowActivity(this);

        // The adapter is kept in a field because the success callback refills it later.
        qa_show_recycleview.setAdapter(yzEasyAdapter_qaShowItem = new YzEasyAdapter_QaShowItem(this));
        qa_show_recycleview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initLocalData() {

    }

    @Override
    public void initNetData() {
        // Uses the presenter made in initUserInterface, so that method must have run first. A
        // missing extra gives 0, which matches none of the catalog constants.
        yzPresent_qaShowActivity.getQaByCatalogInt(getIntent().getIntExtra(QA_INTENT_DATA_CATALOG_INT, 0));
    }


    private void initToolbar() {
        qa_show_toolbar.setTitle("云赞平台 Q&A");
        qa_show_toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(qa_show_toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {  //设置返回按钮效果
            bar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_qa_show, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unhandled ids set this to false, so the framework goes on with its own menu handling.
        boolean returned = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_qa_contact:
                ContactTelIntentHelper.contactJump(getString(R.string.app_server_tel), this);
                break;
            default:
                returned = false;
        }
        return returned;
    }

    @Override
    public void getQaInfoListSucceed(List<QaShowBean> qaShowBeen) {
        // Clearing before adding replaces the whole list, so a repeated load shows each item once
        // instead of appending a second copy.
        yzEasyAdapter_qaShowItem.clear();
        yzEasyAdapter_qaShowItem.addAll(qaShowBeen);
    }

    @Override
    public void getQaInfoListError(String errorMsg) {

    }
}
