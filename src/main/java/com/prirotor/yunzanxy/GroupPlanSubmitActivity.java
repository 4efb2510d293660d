/*
 * Form for publishing a new activity plan for the user's group. The user types a name and picks a
 * date and a scale through pickers. The submit check waits until dateParts, scale and scaleIndex
 * hold values, and nothing in this class assigns them itself. On submit, fields are checked in
 * order and the first missing one shakes. Otherwise the user's group is loaded, buildPlan fills
 * the shared plan bean, and the bean is saved. On success the screen updates group stats,
 * broadcasts "com.groupplan.update", sets result 707 and finishes.
 */
package com.prirotor.yunzanxy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prirotor.base.BaseFormActivity;
import com.prirotor.bean.GroupBean;
import com.prirotor.bean.GroupPlanItemBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.broadcast.BroadcastHelper;
import com.prirotor.common.BaseSaveListener;
import com.prirotor.helper.GroupPlanStatUpdater;
import com.prirotor.loader.GroupLoader;
import com.prirotor.picker.PlanDatePicker;
import com.prirotor.picker.PlanScalePicker;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;
import com.prirotor.yunzanxy.yzView.coreYzSmoothCheckbox.SmoothCheckBox;

/**
 * 发布活动安排
 */
public class GroupPlanSubmitActivity extends BaseFormActivity
{
    private PlanSubmitTitleBar header;
    RelativeLayout dateLayout;
    RelativeLayout scaleLayout;
    EditText nameInput;
    TextView dateText, scaleText;
    CircularProgressButton submitButton;
    private SmoothCheckBox delegateCheckBox;

    GroupLoader groupLoader;
    PlanScalePicker scalePicker;
    /**
     * buildPlan reads index 0 as the year and index 1 as the month, both through parseInt, and
     * keeps index 2 as the day string. A non-numeric year or month throws NumberFormatException.
     */
    String[] dateParts;
    String scale;
    /**
     * -1 means no scale has been chosen yet; the same value is passed to the scale picker as its
     * current selection.
     */
    Integer scaleIndex = -1;

    /**
     * Created once in initView. The delegate flag is written into it before submission, so
     * buildPlan fills the remaining fields into this same object instead of a new one.
     */
    GroupPlanItemBean plan;
    PlanDatePicker belongPicker;

    /**
     * Precondition: dateParts is non-null and has at least three entries; the submit check
     * guarantees the non-null part.
     */
    final GroupPlanItemBean buildPlan()
    {
        plan.setPlanMonth(Integer.parseInt(dateParts[1]));
        plan.setPlanYear(Integer.parseInt(dateParts[0]));
        plan.setPlanMonthDay(dateParts[2]);
        plan.setPlanUniString(BmobUser.getCurrentUser(this, YZUserBean.class).getUserUniversity());
        // Appending "" turns the Editable into a String.
        plan.setPlanName(nameInput.getText() + "");
        plan.setPlanScale(scale);
        plan.setPlanScaleInt(scaleIndex);
        return plan;
    }

    @Override
    public void setListeners()
    {
        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // The checks run in order, so only the first missing field shakes; for example,
                // with an empty name the date and scale are not checked.
                if(nameInput.getText().toString().length() == 0)
                {
                    YoYo.with(Techniques.Shake).duration(700).playOn(nameInput);
                }
                else if(dateParts == null)
                {
                    YoYo.with(Techniques.Shake).duration(700).playOn(dateLayout);
                }
                else if(scale == null || scaleIndex == -1)
                {
                    YoYo.with(Techniques.Shake).duration(700).playOn(scaleLayout);
                }
                else
                {
                    // Progress 50 marks the request as in flight; the callbacks below move it to
                    // -1 on failure or 100 on success.
                    submitButton.setProgress(50);
                    groupLoader = new GroupLoader(GroupPlanSubmitActivity.this)
                    {
                        @Override
                        public void onGroupLoaded(final GroupBean group)
                        {
                            // buildPlan runs only once the group has arrived, so the group
                            // reference and its name go onto the same bean just before it is
                            // saved.
                            final GroupPlanItemBean loadedPlan = buildPlan();
                            loadedPlan.setPlanBelong(group);
                            loadedPlan.setPlanBelongString(group.getGroupName());

                            loadedPlan.save(GroupPlanSubmitActivity.this, new BaseSaveListener(GroupPlanSubmitActivity.this)
                            {
                                @Override
                                public void onFailure(int i, String s)
                                {
                                    // The base listener's failure handling runs first, then the
                                    // button shows its error state so the user can retry.
                                    super.onFailure(i, s);
                                    submitButton.setProgress(-1);
                                }

                                @Override
                                public void onSuccess()
                                {
                                    // Stats are saved for the same group, then other screens are
                                    // told through the broadcast, before the result is set and the
                                    // screen closes.
                                    new GroupPlanStatUpdater(GroupPlanSubmitActivity.this).save(group);
                                    BroadcastHelper.getManager(GroupPlanSubmitActivity.this).sendBroadcast("com.groupplan.update");
                                    // GroupPlanListActivity checks for 707 with request code 700
                                    // and reloads its list when it sees it.
                                    GroupPlanSubmitActivity.this.setResult(707);
                                    submitButton.setProgress(100);
                                    finish();
                                }
                            });
                        }
                    };
                    // Loads the group by the current user's group objectId, so a plan always
                    // belongs to the user's own group.
                    groupLoader.load(BmobUser.getCurrentUser(GroupPlanSubmitActivity.this, YZUserBean.class).getUserGroup().getObjectId());
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        header = new PlanSubmitTitleBar(this);
        header.initTitleBar(this, "发布社团活动安排", 2130968622, 3);

        plan = new GroupPlanItemBean();

        scaleLayout = (RelativeLayout) findView(R.id.plan_scale_bar);
        scaleLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new picker is made on each tap; passing scaleIndex preselects the previous
                // choice, or none when it is -1.
                scalePicker = new PlanScalePicker(GroupPlanSubmitActivity.this);
                scalePicker.show(new PlanScaleListener(GroupPlanSubmitActivity.this), scaleIndex);
            }
        });
        dateLayout = (RelativeLayout) findView(R.id.plan_date_belong_bar);
        dateLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                belongPicker = new PlanDatePicker(GroupPlanSubmitActivity.this);
                belongPicker.show(new PlanDateListener(GroupPlanSubmitActivity.this));
            }
        });
        dateText = (TextView) findView(R.id.plan_date_belong_picker_result);
        scaleText = (TextView) findView(R.id.plan_scale_picker_result);
        nameInput = (EditText) findView(R.id.plan_name_input);
        submitButton = (CircularProgressButton) findView(R.id.plan_submit_btn);
        submitButton.setIndeterminateProgressMode(true);

        delegateCheckBox = (SmoothCheckBox) findView(R.id.plan_delegate_flag);
        // The box starts checked and the plan's flag is set to match, because the listener below
        // fires only on later changes.
        delegateCheckBox.setChecked(true);
        plan.setPlanDelegete(true);
        delegateCheckBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(SmoothCheckBox scb, boolean isChecked)
            {
                plan.setPlanDelegete(isChecked);
            }
        });
    }

    @Override
    public void initData()
    {

    }
}
