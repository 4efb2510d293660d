/*
 * Shows a group's credit score breakdown. When the launching Intent carries an int array under
 * "group_jump_total_goal_tag", initViews fills four text views with the plan, feedback and error
 * parts and their sum, each formatted by GroupGoalPresenter. A header tap expands or collapses a
 * date list.
 */
package com.prirotor.yunzanxy;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cachapa.expandablelayout.ExpandableLinearLayout;

import com.prirotor.base.BaseActivity;
import com.prirotor.g.GroupGoalPresenter;

/**
 * 用于展示组织信用分的 activity.
 */
public class GroupGoalDetailActivity extends BaseActivity {

    GoalDetailToolbar toolbarHelper;//工具栏助手

    ExpandableLinearLayout expandLayout;//可折叠的 expandLayout
    RelativeLayout expandHeader; //expandLayout 的头部
    RelativeLayout goalRow; //组织信用评级列表的行

    TextView totalGoalView;//总信用分
    TextView planGoalView;//计划加分
    TextView feedbackGoalView;//反馈加分
    TextView errorGoalView;//差异扣分

    GroupGoalPresenter presenter;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarHelper = new GoalDetailToolbar(this);
        toolbarHelper.initTitleBar(this , "组织信用分查询" , R.layout.activity_group_goal_detail , 3);

        expandLayout = (ExpandableLinearLayout) findView(R.id.group_goal_date_expandableListLayout);
        expandHeader = (RelativeLayout) findView(R.id.group_goal_date_header_layout);
        goalRow = (RelativeLayout) findView(R.id.group_goal_date_btn);

        // Built here, before the Intent check, because the formatting below calls it;
        // initPresenter leaves it unset.
        presenter = new GroupGoalPresenter(this);

        //当 Intent 中有信息时
        if(getIntent().getIntArrayExtra("group_jump_total_goal_tag")!=null){
            // These four lookups happen only inside this branch, so without the extra the score
            // views stay null.
            totalGoalView = (TextView) findView(R.id.group_total_goal_text);
            planGoalView = (TextView) findView(R.id.group_plan_goal_text);
            feedbackGoalView = (TextView) findView(R.id.group_feedback_goal_text);
            errorGoalView = (TextView) findView(R.id.group_error_goal_text);

            // Indexes 0, 1 and 2 are read as plan, feedback and error, so the array needs at least
            // three elements. For {5, 3, 2} the total shown is 10.
            int[] todayGoals = getIntent().getIntArrayExtra("group_jump_total_goal_tag");

            totalGoalView.setText(presenter.formatGoal("group_total_goal_display_tag", (todayGoals[0] + todayGoals[1] + todayGoals[2])));
            planGoalView.setText(presenter.formatGoal("group_plan_goal_display_tag", todayGoals[0]));
            feedbackGoalView.setText(presenter.formatGoal("group_feedback_goal_display_tag", todayGoals[1]));
            errorGoalView.setText(presenter.formatGoal("group_error_goal_display_tag", todayGoals[2]));
        }

        expandHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the header flips the layout between expanded and collapsed.
                expandLayout.toggle();
            }
        });
    }

    @Override
    public void loadData() {

    }
}
