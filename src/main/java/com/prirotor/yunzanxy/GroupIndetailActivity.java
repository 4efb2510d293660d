/*
 * Shows one group's card, credit score, intro and latest activity plan, all keyed by the group id
 * in the Intent extra "group_id_intent_tag". initViews binds the views and creates five loaders:
 * three GroupLoader instances, one plan-count loader and one latest-plan loader. groupLoader,
 * planCountLoader and planLoader run at once. All but groupLoader run again later, triggered by
 * broadcast receivers registered at the end of initViews or by onActivityResult. Editing the plan
 * requires that the user belongs to this group and is certified.
 */
package com.prirotor.yunzanxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirotor.YzxyCompileLibrary.GroupGoalComplie;
import com.prirotor.base.BaseActivity;
import com.prirotor.bean.GroupBean;
import com.prirotor.bean.GroupPlanItemBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.bean.YzUserCerBean;
import com.prirotor.e.GroupPlanCountCallback;
import com.prirotor.e.GroupPlanCallback;
import com.prirotor.helper.CertifyStateHolder;
import com.prirotor.helper.LoadingStateHelper;
import com.prirotor.common.CertifyHintDialog;
import com.prirotor.loader.GroupLoader;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 该 activity 作用是用于展示社团的活动和信息.
 *
 * 收到刷新广播后 , 将会重新获取信息.
 */
public class GroupIndetailActivity extends BaseActivity {

    private GroupDetailToolbar toolbarHelper;

    CircleImageView groupIcon;
    TextView groupNameView;
    TextView goalCountView;
    TextView createdDateView;
    TextView introView;
    TextView planCountView;
    LinearLayout planCountLayout;
    LinearLayout goalLayout;
    RelativeLayout groupCardLayout;

    RelativeLayout introContainer;

    /**
     * Both are set by initImageLoader, which runs in initViews before any loader is created, so
     * the loader callbacks can use them.
     */
    ImageLoader imageLoader;
    DisplayImageOptions imageOptions;

    RelativeLayout introLayout;
    LinearLayout planLayout;
    TextView planNameView;
    TextView planScaleView;
    TextView planTimeView;
    ImageView planArrow;

    /**
     * Used by the loader callbacks to switch a view and its container between real content and an
     * empty state.
     */
    LoadingStateHelper expandHelper;

    GroupPlanCountCallback planCountLoader;

    /**
     * Three loaders of the same type with different callbacks. groupLoader fills the whole card
     * once, infoLoader refreshes the icon and intro after a 600 result, and goalRefreshLoader
     * refreshes only the goals on a goal broadcast.
     */
    GroupLoader groupLoader;
    GroupLoader infoLoader;
    GroupLoader goalRefreshLoader;

    GroupPlanCallback planLoader;

    //刷新广播
    BroadcastReceiver planRefreshReceiver;
    /**
     * Both receivers stay registered from the end of initViews until onDestroy, so updates are
     * handled only while this activity exists.
     */
    BroadcastReceiver goalRefreshReceiver;

    @Override
    public void initPresenter() {

    }

    private void initImageLoader() {
        imageLoader = ImgLoaderHelper.imgHelper.getYzImgLoader(this);
        // Images are cached in memory and on disk, with EXIF orientation applied. RGB_565 uses 2
        // bytes per pixel instead of 4 for ARGB_8888, which halves bitmap memory. The same grey
        // account icon shows while loading, for an empty URL and on failure, and each load starts
        // after a 100 ms delay.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .delayBeforeLoading(100)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(ContextCompat.getDrawable(this , R.drawable.ic_account_circle_grey_600_48dp))
                .showImageForEmptyUri(ContextCompat.getDrawable(this , R.drawable.ic_account_circle_grey_600_48dp))
                .showImageOnFail(ContextCompat.getDrawable(this , R.drawable.ic_account_circle_grey_600_48dp))
                .build();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarHelper = new GroupDetailToolbar(this);
        // The content layout is passed to the title bar helper instead of setContentView, so the
        // findView calls below must come after this line.
        toolbarHelper.initTitleBar(this , "社团详情" , R.layout.activity_group_indetail , 3);

        expandHelper = new LoadingStateHelper(this);

        groupIcon = (CircleImageView) findView(R.id.group_indetail_icon);
        groupNameView = (TextView) findView(R.id.group_indetail_name_text);
        goalCountView = (TextView) findView(R.id.group_indetail_goal_count);
        createdDateView = (TextView) findView(R.id.group_indetail_date_text);
        introView = (TextView) findView(R.id.group_indetail_intro_text);
        planCountView = (TextView) findView(R.id.group_indetail_member_count);
        planCountLayout = (LinearLayout) findView(R.id.group_indetail_member_layout);
        goalLayout = (LinearLayout) findView(R.id.group_indetail_goal_layout);
        groupCardLayout = (RelativeLayout) findView(R.id.group_indetail_card_layout);

        groupCardLayout.setOnClickListener(new GroupInfoClickListener(this));

        introLayout = (RelativeLayout) findView(R.id.group_indetail_intro_clickBtn);
        introLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先进行权限判断 , 判断当前用户是否属于该社团
                GroupBean userGroup = BmobUser.getCurrentUser(GroupIndetailActivity.this , YZUserBean.class).getUserGroup();
                // The user is read from Bmob on every tap. Permission needs a group whose objectId
                // equals the Intent's group id, so a user with no group gets the toast.
                if(userGroup != null && userGroup.getObjectId().equals(getIntent().getStringExtra("group_id_intent_tag"))){

                    //当前用户的认证状态为 2 时 , 才能够进入 GroupPlanSubmitActivity
                    if(CertifyStateHolder.getInstance().getState() == YzUserCerBean.CERTIFICATE_STATE_PASS){

                        //进入安排社团的活动计划界面

                        Intent intent = new Intent();
                        // Request code 800 is matched in onActivityResult together with result 707
                        // to reload the plan and plan count.
                        intent.setClass(GroupIndetailActivity.this , GroupPlanSubmitActivity.class);
                        startActivityForResult(intent , 800);

                    }else{
                        //否则弹出对话框
                        CertifyHintDialog.create(GroupIndetailActivity.this).show();
                    }

                }else{
                    Toast.makeText(GroupIndetailActivity.this, "无权修改该社团的活动安排", Toast.LENGTH_SHORT).show();
                }
            }
        });

        introContainer = (RelativeLayout) findView(R.id.group_indetail_intro_layout);

        // The intro container and the intro text get the same listener type as the card, so
        // tapping any of the three does the same thing.
        introContainer.setOnClickListener(new GroupInfoClickListener(this));
        introView.setOnClickListener(new GroupInfoClickListener(this));

        planLayout = (LinearLayout) findView(R.id.group_indetail_progressBar_layout);

        planNameView = (TextView) findView(R.id.group_indetail_plan_name);
        planScaleView = (TextView) findView(R.id.group_indetail_string_plan_scale);
        planTimeView = (TextView) findView(R.id.group_indetail_string_plan_time);

        planArrow = (ImageView) findView(R.id.group_indetail_plan_arrow);

        // The arrow gets a GroupListClickListener at once, while the plan-count row gets one only
        // after its count arrives. The arrow is hidden when there is no plan.
        planArrow.setOnClickListener(new GroupListClickListener(this));

        initImageLoader();

        planCountLoader = new GroupPlanCountCallback(this) {
            @Override
            public void onCountLoaded(int count) {

                // The int is concatenated into a String because setText(int) would treat the count
                // as a resource id. The plan list only becomes clickable once a count has
                // arrived.
                planCountView.setText("" + count);

                planCountLayout.setOnClickListener(new GroupListClickListener(GroupIndetailActivity.this));

            }
        };

        // Every load call in this activity passes the same group id from the Intent; a missing
        // extra passes null.
        planCountLoader.load(getIntent().getStringExtra("group_id_intent_tag"));

        groupLoader = new GroupLoader(this) {
            @Override
            public void onGroupLoaded(GroupBean groupBean) {

                //转换为最新的 bean
                GroupBean newBean = GroupGoalComplie.v203GroupBeanComplie(groupBean , GroupIndetailActivity.this);

                // The total is daily plus error plus feedback goals, concatenated into a String.
                // For 5, 2 and 3 it shows 10.
                goalCountView.setText("" + (newBean.getGroupDailyGoal() + newBean.getGroupErrorGoal() + newBean.getGroupFeedbackGoal()));

                // The order is daily, feedback, error, matching GroupGoalDetailActivity, which
                // reads indexes 0, 1 and 2 as plan, feedback and error.
                int[] todayGoals = new int[]{newBean.getGroupDailyGoal() , newBean.getGroupFeedbackGoal() , newBean.getGroupErrorGoal()};

                // Each load replaces the goal row's listener, so the listener carries the figures
                // from the latest load.
                goalLayout.setOnClickListener(new GroupGoalClickListener(GroupIndetailActivity.this, todayGoals));

                //判断是否含有图标 , 如果有就显示
                if(groupBean.getGroupIcon()!=null){
                    imageLoader.displayImage(groupBean.getGroupIcon().getFileUrl(GroupIndetailActivity.this) , groupIcon);
                }else{
                    groupIcon.setImageResource(R.mipmap.group_head);
                }

                groupNameView.setText(groupBean.getGroupName());

                // createdAt is cut at characters 0-4, 5-7 and 8-10, so it must start with a
                // yyyy-MM-dd form. A string shorter than 10 characters makes substring throw
                // StringIndexOutOfBoundsException.
                createdDateView.setText("入驻于 : " + groupBean.getCreatedAt().substring(0 , 4) + " 年 " + groupBean.getCreatedAt().substring(5 , 7) + " 月 " + groupBean.getCreatedAt().substring(8 , 10) + " 日");

                //判断社团简介存在否
                if(groupBean.getGroupIntro() == null){
                    // A null intro lands here, and an empty string takes the next branch to the
                    // same empty state. Only a non-empty intro is displayed.
                    expandHelper.showEmpty(introView , introContainer , 9);
                }else if(groupBean.getGroupIntro().length() == 0){
                    expandHelper.showEmpty(introView , introContainer , 9);
                }else{
                    introView.setText(groupBean.getGroupIntro());
                    expandHelper.hide(introView , introContainer);
                }
            }
        };
        groupLoader.load(getIntent().getStringExtra("group_id_intent_tag"));

        planLoader = new GroupPlanCallback(this) {
            @Override
            public void onPlanLoaded(GroupPlanItemBean itemBean) {
                // A null item means the group has no plan record, so the arrow is hidden and
                // cannot be tapped.
                if(itemBean == null){
                    //当没有记录时 , 将会显示 空布局
                    planArrow.setVisibility(View.GONE);
                    expandHelper.showEmpty(planLayout , introLayout , 10);
                }else{
                    //有记录时 将会显示活动安排
                    planArrow.setVisibility(View.VISIBLE);
                    planNameView.setText(itemBean.getPlanName());
                    planScaleView.setText("活动覆盖规模 : " + itemBean.getPlanScale());
                    planTimeView.setText("具体执行时间 : " + itemBean.getPlanYear() + " 年 " + itemBean.getPlanMonth() + " 月 " + itemBean.getPlanMonthDay());

                    expandHelper.hide(planLayout , introLayout);
                }
            }
        };

        planLoader.load(getIntent().getStringExtra("group_id_intent_tag"));

        // This loader only refreshes the icon and the intro. It runs when a
        // result of 600 comes back.
        infoLoader = new GroupLoader(this) {
            @Override
            public void onGroupLoaded(GroupBean groupBean) {

                if(groupBean.getGroupIcon()!=null){
                    imageLoader.displayImage(groupBean.getGroupIcon().getFileUrl(GroupIndetailActivity.this) , groupIcon);
                }else{
                    groupIcon.setImageResource(R.mipmap.group_head);
                }

                //判断社团简介存在否
                if(groupBean.getGroupIntro() == null){
                    expandHelper.showEmpty(introView , introContainer , 9);
                }else if(groupBean.getGroupIntro().length() == 0){
                    expandHelper.showEmpty(introView , introContainer , 9);
                }else{
                    introView.setText(groupBean.getGroupIntro());
                    expandHelper.hide(introView , introContainer);
                }
            }
        };

        goalRefreshLoader = new GroupLoader(this) {
            @Override
            public void onGroupLoaded(GroupBean groupBean) {
                // Unlike groupLoader, this callback reads the goals straight from the received
                // bean, without the GroupGoalComplie conversion.
                int[] todayGoals = new int[]{groupBean.getGroupDailyGoal() , groupBean.getGroupFeedbackGoal() , groupBean.getGroupErrorGoal()};

                goalLayout.setOnClickListener(new GroupGoalClickListener(GroupIndetailActivity.this, todayGoals));
                goalCountView.setText("" + (groupBean.getGroupDailyGoal() + groupBean.getGroupErrorGoal() + groupBean.getGroupFeedbackGoal()));
            }
        };

        //广播的初始化
        planRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A plan update reloads both the plan count and the latest plan for the same group
                // id.
                if(planCountLoader!=null){
                    planCountLoader.load(getIntent().getStringExtra("group_id_intent_tag"));
                }

                if(planLoader!=null){
                    planLoader.load(getIntent().getStringExtra("group_id_intent_tag"));
                }
            }
        };

        goalRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A goal update reloads only the goal total and the listener that carries the goal
                // array.
                if(goalRefreshLoader!=null){
                    goalRefreshLoader.load(getIntent().getStringExtra("group_id_intent_tag"));
                }
            }
        };

        // Registered last, after every loader the receivers call has been created.
        registerReceiver(planRefreshReceiver , new IntentFilter("com.groupplan.update"));
        registerReceiver(goalRefreshReceiver , new IntentFilter("com.groupgoal.update"));
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the pair 800 and 707 reloads the plan and the count; a 707 from any other request
        // code is ignored.
        if(requestCode == 800 && resultCode == 707){
            //刷新数据
            planLoader.load(getIntent().getStringExtra("group_id_intent_tag"));
            planCountLoader.load(getIntent().getStringExtra("group_id_intent_tag"));
        }

        // This check does not look at requestCode, so a 600 result from any launched activity
        // refreshes the icon and intro.
        if(resultCode == 600){
            //再次刷新
            infoLoader.load(getIntent().getStringExtra("group_id_intent_tag"));
            Log.e("yzxy" , "调用了刷新社团信息");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Every receiver registered in initViews must be unregistered here, or Android reports a
        // leaked receiver. The null checks skip receivers that were never created.
        if(planRefreshReceiver!=null){
            unregisterReceiver(planRefreshReceiver);
        }

        if(goalRefreshReceiver!=null){
            unregisterReceiver(goalRefreshReceiver);
        }
    }

}
