/*
 * Shows the outcome of the career interest test. A presenter is built with this activity as its
 * callback and is asked for the result. On success, the result's array feeds the wind rose diagram
 * through a new WRDAdapter, and the text view shows the result type. The toolbar's home arrow
 * closes the screen, and a menu item opens the Q&A screen on the job-test catalog.
 */
package com.prirotor.yunzanxy.yzActivity.jobEvaluationShowActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.WRDAdapter;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.qaInfoActivity.QAShowActivity;
import com.prirotor.yunzanxy.yzBean.JobTestResultBean;
import com.prirotor.yunzanxy.yzPresent.YzPresent_JobEvaShowActivity;
import com.prirotor.yunzanxy.yzView.yzRoseDiagram.WindRoseDiagramView;

public class JobEvaluationShowActivity extends YzBaseActivity implements YzAcInterface_JobEvalutaionShow {

    Toolbar job_evashow_toolbar;
    WindRoseDiagramView windRoseDiagramView;
    TextView job_evashow_result_tv;
    YzPresent_JobEvaShowActivity yzPresent_jobEvaShowActivity;
    WRDAdapter wrdAdapter;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_job_evaluation_show);
        job_evashow_toolbar = $(R.id.job_evashow_toolbar);
        initToolbar();
        windRoseDiagramView = $(R.id.windRoseDiagramView);
        job_evashow_result_tv = $(R.id.job_evashow_result_tv);
        // The presenter gets this activity so it can report back through
        // getJobEvaluationShowSucceed or getJobEvaluationShowError.
        yzPresent_jobEvaShowActivity = new YzPresent_JobEvaShowActivity(this);
    }

    @Override
    public void initLocalData() {
        windRoseDiagramView.setAnchorWidth(8);
        windRoseDiagramView.setBackgroundColor(ContextCompat.getColor(this, R.color.alpha_color));
        windRoseDiagramView.setForegroundColor(ContextCompat.getColor(this, R.color.white_32_alpha_color));
        windRoseDiagramView.setOutlineWidth(4);
        windRoseDiagramView.setStartAngle(0);
        windRoseDiagramView.setTextSize(DensityUtil.dip2px(this, 14));
        windRoseDiagramView.setTextColor(ContextCompat.getColor(this, R.color.white_dd_alpha_color));
        // Passing null leaves the diagram with no click handler.
        windRoseDiagramView.setOnClickListener(null);
    }

    @Override
    public void initNetData() {
        // Relies on the presenter created in initUserInterface; if that has not run, the field is
        // still null.
        yzPresent_jobEvaShowActivity.getJobEvaResult();
    }

    @Override
    public void getJobEvaluationShowSucceed(final JobTestResultBean jobTestResultBean) {
        // A fresh adapter is built on every success, so a later result fully replaces the
        // diagram's earlier data.
        wrdAdapter = new WRDAdapter(jobTestResultBean.getJobTestResultBeanArray());
        windRoseDiagramView.setAdapter(wrdAdapter);
        // The result string is wrapped with a label and a suffix: a result string of "RI" shows as
        // 测试结果：RI 型.
        job_evashow_result_tv.setText("测试结果："+jobTestResultBean.getJobResultStr()+" 型");
    }

    @Override
    public void getJobEvaluationShowError(String errorMsg) {

    }

    private void initToolbar() {
        job_evashow_toolbar.setTitle("职业兴趣测试结果");
        job_evashow_toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(job_evashow_toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Holds the return value: true only for the home item; the Q&A item launches its screen
        // but still returns false, as do unknown items.
        boolean f = true;
        switch (item.getItemId()){
            case R.id.qa_entrance_jump:
                // Passes the catalog key with the job-test catalog value, so the Q&A screen opens
                // on that catalog.
                new IntentJumpTool(this, QAShowActivity.class, IntentJumpTool.JUMP_ONLY).jump(QAShowActivity.QA_INTENT_DATA_CATALOG_INT, QAShowActivity.USER_JOBTEST_QA_CATALOG_INT);
                f = false;
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                f = false;
        }
        return f;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the qa_entrance_jump item handled in onOptionsItemSelected;
        // returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_qa_entrance, menu);
        return true;
    }
}
