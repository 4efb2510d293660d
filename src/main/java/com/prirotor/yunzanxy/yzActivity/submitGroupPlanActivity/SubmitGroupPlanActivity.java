/*
 * Form screen for creating or editing a group plan. It collects a name, a date, a budget and a
 * category into a single GroupPlanBean. Each input writes straight into currentPlanBean as it
 * changes, and the date arrives as an EventBus event posted from the date dialog. Submitting
 * checks the bean with GroupPlanCheckHelper and then hands it to the presenter. The progress value
 * of the circular button tracks the submit state: 0 or -1 accept a tap, 50 marks an upload in
 * flight and 100 marks success.
 */
package com.prirotor.yunzanxy.yzActivity.submitGroupPlanActivity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;
import com.prirotor.yunzanxy.yzBean.serliHelper.GroupPlanSerializableHelperBean;
import com.prirotor.yunzanxy.yzDialog.YzDialog_SelectGroupPlanDateDialog;
import com.prirotor.yunzanxy.yzEventBus.YzEventBus_SubmitGroupPlanSucceed;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_SelectGroupPlanDate;
import com.prirotor.yunzanxy.yzPresent.YzPresent_SubmitGroupPlanActivity;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;
import com.xw.repo.BubbleSeekBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitGroupPlanActivity extends YzBaseActivity implements YzAcInterface_SubmitGroupPlan{
    /**
     * Optional serializable extra. When it is absent the screen starts with a blank plan; when
     * present, the plan is pre-filled for editing.
     */
    public static final String SUBMIT_PLAN_INTENT_DATA="submit_plan_intent_data";
    Toolbar submit_group_plan_toolbar;
    MaterialEditText submit_group_plan_met;
    LinearLayout submit_group_plan_time_ll;
    TextView submit_group_plan_time_tv;
    BubbleSeekBar submit_group_plan_budget_bsk;
    AppCompatSpinner submit_group_plan_catalog_spinner;
    CircularProgressButton submit_group_plan_submit_cpb;
    AppBarLayout submit_group_plan_appbar_layout;

    /**
     * The one plan being edited. The text, spinner and seek bar listeners and the date event all
     * mutate this object, and the submit button uploads it as it stands.
     */
    GroupPlanBean currentPlanBean;

    YzPresent_SubmitGroupPlanActivity yzPresent_submitGroupPlanActivity;
    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        // Registration comes before anything else so the date event from the dialog can reach
        // onUserEvent. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_submit_group_plan);
        submit_group_plan_toolbar=$(R.id.submit_group_plan_toolbar);
        initToolbar();

        submit_group_plan_met=$(R.id.submit_group_plan_met);
        submit_group_plan_time_ll=$(R.id.submit_group_plan_time_ll);
        submit_group_plan_time_tv=$(R.id.submit_group_plan_time_tv);
        submit_group_plan_catalog_spinner=$(R.id.submit_group_plan_catalog_spinner);
        submit_group_plan_budget_bsk=$(R.id.submit_group_plan_budget_bsk);
        submit_group_plan_submit_cpb=$(R.id.submit_group_plan_submit_cpb);
        submit_group_plan_submit_cpb.setIndeterminateProgressMode(true);
        submit_group_plan_submit_cpb.setIntent(null,true);

        submit_group_plan_appbar_layout=$(R.id.submit_group_plan_appbar_layout);
        // A missing extra means a new plan. Otherwise the helper bean is turned back into a
        // GroupPlanBean and pushed into the widgets, so the form opens showing the existing
        // values.
        if(getIntent().getSerializableExtra(SUBMIT_PLAN_INTENT_DATA)==null){
            currentPlanBean=new GroupPlanBean();
        }else {
            GroupPlanSerializableHelperBean planSerializableHelperBean= (GroupPlanSerializableHelperBean) getIntent().getSerializableExtra(SUBMIT_PLAN_INTENT_DATA);
            currentPlanBean=planSerializableHelperBean.generateGroupPlanBean();
            refreshUiByBean(currentPlanBean);
        }




        yzPresent_submitGroupPlanActivity=new YzPresent_SubmitGroupPlanActivity(this);
    }

    private void refreshUiByBean(GroupPlanBean groupPlanBean){
        submit_group_plan_met.setText(groupPlanBean.getGroupPlanNameStr());
        submit_group_plan_time_tv.setText(GroupPlanBean.getGroupPlanDateStr(groupPlanBean.getGroupPlanDate()));
        submit_group_plan_budget_bsk.setProgress(groupPlanBean.getGroupPlanBudgetInt());
        submit_group_plan_catalog_spinner.setSelection(groupPlanBean.getGroupPlanCatalogInt());
    }

    @Override
    public void initLocalData() {
        submit_group_plan_appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // On every app bar offset change the seek bar is told to correct its offset,
                // because its position on screen moves as the bar scrolls.
                submit_group_plan_budget_bsk.correctOffsetWhenContainerOnScrolling();
            }
        });


        submit_group_plan_time_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog returns nothing here. The chosen date comes back later as a
                // YzEvent_SelectGroupPlanDate delivered to onUserEvent.
                YzDialog_SelectGroupPlanDateDialog.showDialog(SubmitGroupPlanActivity.this);
            }
        });

        submit_group_plan_catalog_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                YzLogUtil.d("分类选择"+i);
                // The selected position is stored directly as the category number.
                currentPlanBean.setGroupPlanCatalogInt(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        submit_group_plan_budget_bsk.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                // The submit button stays unclickable while the budget is being dragged. This
                // keeps a half-finished value from being uploaded.
                submit_group_plan_submit_cpb.setClickable(false);
            }

            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) {
                submit_group_plan_submit_cpb.setClickable(false);
            }

            @Override
            public void getProgressOnFinally(int progress, float progressFloat) {
                // Only the final value is stored, and the button is re-enabled. The float is cast
                // to an int, which truncates: 37.8 is stored as 37.
                submit_group_plan_submit_cpb.setClickable(true);
                currentPlanBean.setGroupPlanBudgetInt((int) progressFloat);
            }
        });

        submit_group_plan_met.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is copied on every change, so the bean's name always
                // matches the field.
                currentPlanBean.setGroupPlanNameStr(submit_group_plan_met.getText()+"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initNetData() {
        submit_group_plan_submit_cpb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored unless the button is idle (0) or showing an error (-1). While
                // an upload is in flight (50) or after success (100), repeated taps send nothing.
                if(submit_group_plan_submit_cpb.getProgress()==0||submit_group_plan_submit_cpb.getProgress()==-1){
                    // Each tap builds a fresh helper whose callbacks map a failed check to
                    // feedback on screen. Only checkPass starts the upload.
                    new GroupPlanCheckHelper() {
                        @Override
                        public void checkPlanNameEmpty() {
                            submit_group_plan_met.setError("请输入活动名称");
                        }

                        @Override
                        public void checkPlanDateEmpty() {
                            Toast.makeText(SubmitGroupPlanActivity.this,"请选择预期时间",Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void checkPass() {
                            yzPresent_submitGroupPlanActivity.uploadGroupPlan(currentPlanBean);
                            // Setting progress 50 puts the button, in indeterminate mode, into its
                            // busy state, which also blocks further taps.
                            submit_group_plan_submit_cpb.setProgress(50);
                        }
                    }.checkGroupPlanBean(currentPlanBean);
                }
            }
        });
    }

    private void initToolbar(){
        submit_group_plan_toolbar.setTitle("发布活动安排");
        submit_group_plan_toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white_color));
        setSupportActionBar(submit_group_plan_toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_SelectGroupPlanDate yzEvent_selectGroupPlanDate) {
        // The date is written to the bean and shown on screen from the same event value, so the
        // two stay in step.
        currentPlanBean.setGroupPlanDate(yzEvent_selectGroupPlanDate.getDate());
        submit_group_plan_time_tv.setText(GroupPlanBean.getGroupPlanDateStr(yzEvent_selectGroupPlanDate.getDate()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, EventBus would keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void submitGroupPlanSucceed(GroupPlanBean groupPlanBean,boolean isUpdate) {
        // The saved plan and the create-or-update flag are broadcast so other subscribers can
        // refresh. The button then moves to its success state.
        EventBus.getDefault().post(new YzEventBus_SubmitGroupPlanSucceed(groupPlanBean,isUpdate));
        submit_group_plan_submit_cpb.setProgress(100);

    }

    @Override
    public void submitGroupPlanError(String errorInfo) {
        submit_group_plan_submit_cpb.setErrorText(errorInfo);
        // The error text is set before the -1 state so that the button shows it. The -1 state lets
        // the user tap submit again.
        submit_group_plan_submit_cpb.setProgress(-1);
    }
}
