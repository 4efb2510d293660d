/*
 * Lists the current user's group activity plans and lets them publish, republish or delete a plan.
 * The presenter is handed this activity and reports back through the YzAcInterface_GroupPlan
 * callbacks: the plan list fills the adapter, a deletion removes an item by index, and a
 * certification refresh updates userCertify and reveals the FAB. Tapping the FAB plays a
 * full-screen circular animation, then either shows a certification tip or opens the submit
 * screen, depending on userCertify at that moment. Tapping a plan opens an operations dialog for
 * republishing or deleting it. While a deletion runs, a click-swallowing overlay covers the
 * screen. Plans submitted elsewhere arrive as EventBus events and are inserted at the top or
 * replaced in place.
 */
package com.prirotor.yunzanxy.yzActivity.groupPlanActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.melnykov.fab.FloatingActionButton;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_GroupPlan;
import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.qaInfoActivity.QAShowActivity;
import com.prirotor.yunzanxy.yzActivity.submitGroupPlanActivity.SubmitGroupPlanActivity;
import com.prirotor.yunzanxy.yzBean.GroupCertifyBean;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBean.serliHelper.GroupPlanSerializableHelperBean;
import com.prirotor.yunzanxy.yzDialog.YzDialogInterface_GroupExpandOper;
import com.prirotor.yunzanxy.yzDialog.YzDialog_GroupExpandOperation;
import com.prirotor.yunzanxy.yzDialog.YzDialog_TipGroupCertify;
import com.prirotor.yunzanxy.yzEventBus.YzEventBus_SubmitGroupPlanSucceed;
import com.prirotor.yunzanxy.yzPresent.YzPresent_MyGroupPlanActivity;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;
import com.prirotor.yunzanxy.yzView.YzCircularAnim;
import com.prirotor.yunzanxy.yzView.YzEmptyLoadingView;

import java.util.List;

import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupPlanActivity extends YzBaseActivity implements YzAcInterface_GroupPlan {

    Toolbar group_plan_toolbar;
    YzBaseEasyRecycleView group_plan_erv;
    YzEasyAdapter_GroupPlan yzEasyAdapter_groupPlan;
    FloatingActionButton group_plan_fab;

    YzPresent_MyGroupPlanActivity yzPresent_myGroupPlanActivity;

    /**
     * Starts false, and in this class only refreshUserCertiSucceed can make it true. Until that
     * callback arrives, the FAB leads to the certification tip.
     */
    private boolean userCertify=false;//用户认证状态

    YzEmptyLoadingView group_plan_empty_loading_view;
    RelativeLayout group_plan_whole_loading_rl;


    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_plan);

        group_plan_toolbar=$(R.id.group_plan_toolbar);
        group_plan_erv=$(R.id.group_plan_erv);
        group_plan_empty_loading_view=$(R.id.group_plan_empty_loading_view);
        initToolbar();



        group_plan_fab=$(R.id.group_plan_fab);
        // Ties the button to the inner RecyclerView so the library can show or hide it as the list
        // scrolls.
        group_plan_fab.attachToRecyclerView(group_plan_erv.getRecyclerView());

        // Registration here is paired with unregister in onDestroy, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);

        group_plan_erv.setAdapter(yzEasyAdapter_groupPlan=new YzEasyAdapter_GroupPlan(this));
        group_plan_erv.setLayoutManager(new LinearLayoutManager(this));

        // Dividers are the divider color, 1dp converted to pixels for this screen, with zero left
        // and right padding. They are drawn after the last item too, but not around header or
        // footer views.
        DividerDecoration itemDecoration=new DividerDecoration(ContextCompat.getColor(this, R.color.divider_color), DensityUtil.dip2px(this,1),0,0);
        itemDecoration.setDrawLastItem(true);
        itemDecoration.setDrawHeaderFooter(false);
        group_plan_erv.addItemDecoration(itemDecoration);
        // The item animator is what plays the slide-in when a submitted plan is inserted at
        // position 0.
        group_plan_erv.setItemAnimator(new OvershootInRightAnimator());


        yzPresent_myGroupPlanActivity=new YzPresent_MyGroupPlanActivity(this);

        group_plan_whole_loading_rl=$(R.id.group_plan_whole_loading_rl);
        //加载遮罩拦截点击
        group_plan_whole_loading_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initLocalData() {
        //刷新用户认证状态
        YzUserBean userBean=YzUserBean.getCurrentUser(YzUserBean.class);
        // A missing certification record, or one still in the CHECKING state, forces the flag
        // false. Any other state leaves the current value for the presenter refresh to set.
        if(userBean.getUserGroupCertifyPoi()==null)
            userCertify =false;
        else if(userBean.getUserGroupCertifyPoi().getGroupCertifyStateInt()==GroupCertifyBean.CERTIFY_STATE_CHECKING)
            userCertify=false;

        group_plan_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userCertify is read only when the animation ends, so a certification refresh
                // that lands during the animation is already used.
                YzCircularAnim.fullActivity(GroupPlanActivity.this, group_plan_fab)
                        .colorOrImageRes(R.color.primary)
                        .go(new YzCircularAnim.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        //未认证则提示认证
                        if(!userCertify){
                            YzDialog_TipGroupCertify.showDialog(GroupPlanActivity.this);
                        }else {
                            //已经认证过就直接跳转发布界面
                            new IntentJumpTool(GroupPlanActivity.this, SubmitGroupPlanActivity.class, IntentJumpTool.JUMP_ONLY).jump();
                        }
                    }
                });
            }
        });

        //绑定数据项之间的事件响应
        yzEasyAdapter_groupPlan.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The bean is taken at tap time. Both it and the tapped position are captured for
                // the dialog callbacks.
                final GroupPlanBean currentBean=yzEasyAdapter_groupPlan.getItem(position);
                YzDialog_GroupExpandOperation.showDialog(GroupPlanActivity.this, new YzDialogInterface_GroupExpandOper() {
                    @Override
                    public void groupPlanRepublish() {
                        Intent submitIntent=new Intent(GroupPlanActivity.this, SubmitGroupPlanActivity.class);
                        // The plan is wrapped in the serializable helper under
                        // "submit_plan_intent_data", which lets the submit screen open pre-filled
                        // for republishing.
                        submitIntent.putExtra("submit_plan_intent_data",new GroupPlanSerializableHelperBean(currentBean));
                        startActivity(submitIntent);
                    }

                    @Override
                    public void groupPlanDelete() {
                        //先删了服务端的，然后再删除本地的
                        group_plan_whole_loading_rl.setVisibility(View.VISIBLE);
                        // The presenter gets the position back so removeGroupBeanSucceed can drop
                        // that index locally. The overlay stays up until the success or error
                        // callback hides it.
                        yzPresent_myGroupPlanActivity.removeGroupPlan(currentBean,position);
                    }
                });
            }
        });
    }

    @Override
    public void initNetData() {
        // The loading view started here is finished in getMyGroupBeanSucceed once the list
        // arrives.
        group_plan_empty_loading_view.startLoading();
        yzPresent_myGroupPlanActivity.getMyAllGroupPlan();
        //刷新一遍用户认证状态
        yzPresent_myGroupPlanActivity.getUserCertificateStateSync();
    }

    private void initToolbar(){
        group_plan_toolbar.setTitle("社团活动安排");
        group_plan_toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(group_plan_toolbar);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so the adapter can be changed even if the
     * event was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEventBus_SubmitGroupPlanSucceed event){
        //更新则替换，否则插入到头部
        if(event.isUpdate()){
            YzLogUtil.d(event.getGroupPlanBean().getObjectId()+"替换");
            yzEasyAdapter_groupPlan.replace(event.getGroupPlanBean());
        }else {
            YzLogUtil.d(event.getGroupPlanBean().getObjectId()+"插入");
            // New plans go to index 0 so the latest submission appears first.
            yzEasyAdapter_groupPlan.insert(event.getGroupPlanBean(),0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean resultReturn=false;
        switch (item.getItemId()){
            case android.R.id.home:
                resultReturn=true;
                finish();
                break;
            case R.id.qa_entrance_jump:
                // Opens the QA screen with the group-plan catalog constant as its extra. The
                // method still returns false for this item.
                new IntentJumpTool(this,QAShowActivity.class,IntentJumpTool.JUMP_ONLY).jump(QAShowActivity.QA_INTENT_DATA_CATALOG_INT,QAShowActivity.USER_GROUPPLAN_QA_CATALOG_INT);
                break;
        }
        return resultReturn;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_qa_entrance, menu);
        return true;
    }


    @Override
    public void getMyGroupBeanSucceed(List<GroupPlanBean> vlist) {
        // Clearing before addAll makes each success callback replace the list instead of
        // appending, and refreshEmpty then reflects the new item count.
        yzEasyAdapter_groupPlan.clear();
        yzEasyAdapter_groupPlan.addAll(vlist);
        group_plan_erv.refreshEmpty();
        group_plan_empty_loading_view.loadingFinish();
    }

    @Override
    public void getMyGroupBeanError(String error) {
        group_plan_erv.showError();
    }

    @Override
    public void removeGroupBeanSucceed(int index) {
        // The overlay is hidden before the item is removed, so the screen accepts taps again even
        // though the list animation is still running.
        group_plan_whole_loading_rl.setVisibility(View.GONE);
        yzEasyAdapter_groupPlan.remove(index);
        group_plan_erv.refreshEmpty();
    }

    @Override
    public void removeGroupBeanError(String error) {
        // On failure the item stays in the list. Only the message is shown and the overlay is
        // taken down.
        Toast.makeText(this,error, Toast.LENGTH_SHORT).show();
        group_plan_whole_loading_rl.setVisibility(View.GONE);
    }

    @Override
    public void refreshUserCertiSucceed(boolean certiState) {
        //刷新用户认证状态
        userCertify =certiState;
        // The FAB is revealed once a certification state has arrived, so taps happen with a
        // refreshed userCertify.
        group_plan_fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshUserCertiError(String errorMsg) {
        YzLogUtil.d("认证刷新错误"+errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscription made in initUserInterface and drops the presenter,
        // which holds this activity.
        EventBus.getDefault().unregister(this);
        yzPresent_myGroupPlanActivity=null;
    }


}
