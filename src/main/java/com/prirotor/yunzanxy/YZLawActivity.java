/*
 * Displays the user agreement: the title bar helper sets up the screen layout, and initData reads
 * the raw text resource into the content view.
 */
package com.prirotor.yunzanxy;

import android.os.Bundle;
import android.widget.TextView;

import com.prirotor.base.BaseActivity;
import com.prirotor.n.TitleBarHelper;
import com.prirotor.util.RawResourceReader;

//展示应用程序用户使用协议
public class YZLawActivity extends BaseActivity {
    TextView textLawContent;
    TitleBarHelper titleBarHelper;
    String lawContent = "";

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBarHelper = new LawTitleBar(this);
        titleBarHelper.initTitleBar(this, "云赞用户协议", R.layout.commu_setup_law_activity, 3);
        // initData writes to this view, so it must already be bound here.
        textLawContent = (TextView) findView(R.id.text_law_content);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        lawContent = RawResourceReader.readText(this, R.raw.yunzan_business_law);
        textLawContent.setText(lawContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the text and view references once the activity is destroyed.
        lawContent = null;
        textLawContent = null;
    }
}
