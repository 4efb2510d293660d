/*
 * Shows the user's sponsorship applications in two tabbed fragments and a bottom slide-up card for
 * refusing one with reasons. A YzEvent_UserRefuseSponsorReady event stores the target id and list
 * position and opens the card. The three reason checkboxes keep slideCardReasonList in step. The
 * submit button sends the id, reasons and position to the presenter, which answers through
 * userRefuseSponsorSucceed or userRefuseSponsorError. After the success animation the card hides
 * and a submit event carries the position out. initLocalData and initNetData use views, fragments
 * and the presenter created in initUserInterface, so they must run after it.
 */
package com.prirotor.yunzanxy.yzActivity.userSponsorActivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.zagum.expandicon.ExpandIconView;
import com.mancj.slideup.SlideUp;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzHomeFragmentAdapter;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.userSponsorFragment.UserSponsorEndingFragment;
import com.prirotor.yunzanxy.userSponsorFragment.UserSponsorGoingFragment;
import com.prirotor.yunzanxy.yzActivity.qaInfoActivity.QAShowActivity;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserRefuseSponsorReady;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserRefuseSponsorSubmit;
import com.prirotor.yunzanxy.yzPresent.YzPresent_UserSponsorActivity;
import com.prirotor.yunzanxy.yzView.CpbProgressFinishDelayListener;
import com.prirotor.yunzanxy.yzView.YzSlideCardBgSlidingListener;
import com.prirotor.yunzanxy.yzView.coreYzSmoothCheckbox.SmoothCheckBox;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the presenter's callback and as the checked-change listener shared by all
 * three reason boxes.
 */
public class UserSponsorActivity extends YzBaseActivity implements YzAcInterface_UserSponsor,SmoothCheckBox.OnCheckedChangeListener{

    Toolbar user_sponsor_toolbar;
    TabLayout user_sponsor_tablayout;
    ViewPager user_sponsor_fragment_vp;
    YzPresent_UserSponsorActivity yzPresent_userSponsorActivity;
    UserSponsorGoingFragment userSponsorGoingFragment;
    UserSponsorEndingFragment userSponsorEndingFragment;
    ImageView sponsor_user_refuse_slide_card_bg;
    ExpandIconView sponsor_refuse_slidecard_expand_iv;
    SlideUp sponsor_user_refuse_sc;
    RelativeLayout sponsor_refuse_sc_rootview_rl;
    SmoothCheckBox sponsor_refuse_reason_money_scb,sponsor_refuse_reason_require_scb,sponsor_refuse_reason_time_scb;
    LinearLayout sponsor_refuse_reason_money_ll,sponsor_refuse_reason_require_ll,sponsor_refuse_reason_time_ll;
    CircularProgressButton sponsor_refuse_reason_submit_cpb;
    /**
     * Set from the ready event and replaced by userRefuseSponsorSucceed, then posted in the submit
     * event.
     */
    private int slideCardTargetPosition = 0;
    /**
     * Empty until the first ready event arrives.
     */
    private String slideCardTargetId = "";
    /**
     * Bound texts of the checked boxes, in the order they were checked; emptied whenever the card
     * hides.
     */
    private List<String> slideCardReasonList = new ArrayList<>();

    /**
     * Intent extra holding the tab index to open; callers must use this constant as the key.
     */
    public static final String INTENT_DATA_DISPLAY_INDEX = "intent_data_diaplay_index";

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_sponsor);
        // Without this registration onUserEvent never receives ready events; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        user_sponsor_toolbar = (Toolbar) findViewById(R.id.user_sponsor_toolbar);
        initToolbar();
        setSupportActionBar(user_sponsor_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Created here because initLocalData hands them to the pager adapter.
        userSponsorEndingFragment =  new UserSponsorEndingFragment();
        userSponsorGoingFragment = new UserSponsorGoingFragment();
        //刷卡布局
        sponsor_refuse_slidecard_expand_iv = $(R.id.sponsor_refuse_slidecard_expand_iv);
        // Puts the arrow at the halfway fraction without animating.
        sponsor_refuse_slidecard_expand_iv.setFraction(0.5f,false);
        user_sponsor_tablayout = (TabLayout)findViewById(R.id.user_sponsor_tablayout);
        sponsor_refuse_sc_rootview_rl = $(R.id.sponsor_refuse_sc_rootview_rl);
        sponsor_user_refuse_slide_card_bg = $(R.id.sponsor_user_refuse_slide_card_bg);
        sponsor_refuse_reason_require_scb = $(R.id.sponsor_refuse_reason_require_scb);
        sponsor_refuse_reason_require_ll = $(R.id.sponsor_refuse_reason_require_ll);
        sponsor_refuse_reason_money_scb = $(R.id.sponsor_refuse_reason_money_scb);
        sponsor_refuse_reason_money_ll = $(R.id.sponsor_refuse_reason_money_ll);
        sponsor_refuse_reason_time_scb = $(R.id.sponsor_refuse_reason_time_scb);
        sponsor_refuse_reason_time_ll = $(R.id.sponsor_refuse_reason_time_ll);
        sponsor_refuse_reason_require_scb.setBindText("无法满足企业需求");
        sponsor_refuse_reason_money_scb.setBindText("赞助经费不合适");
        sponsor_refuse_reason_time_scb.setBindText("活动时间安排冲突");
        sponsor_refuse_reason_submit_cpb = $(R.id.sponsor_refuse_reason_submit_cpb);
        // With indeterminate mode on, the 50 set on submit shows as a spinner; the code treats 0
        // as idle, 100 as done and -1 as error.
        sponsor_refuse_reason_submit_cpb.setIndeterminateProgressMode(true);
        // Fires only after the success progress finishes, so the card stays visible until the
        // completed state has been shown.
        sponsor_refuse_reason_submit_cpb.setFinishListener(new CpbProgressFinishDelayListener() {
            @Override
            public void progressFinish() {
                sponsor_user_refuse_sc.hide();
                EventBus.getDefault().post(new YzEvent_UserRefuseSponsorSubmit(slideCardTargetPosition));
            }
        });
        // The presenter reports back through this activity's YzAcInterface_UserSponsor methods.
        this.yzPresent_userSponsorActivity = new YzPresent_UserSponsorActivity(this);
    }

    @Override
    public void initLocalData() {
        user_sponsor_fragment_vp = (ViewPager) findViewById(R.id.user_sponsor_fragment_vp);
        // Page 0 is the ongoing fragment and page 1 the closed one, matching the title order.
        YzHomeFragmentAdapter yzHomeFragmentAdapter = new YzHomeFragmentAdapter(getSupportFragmentManager(),UserSponsorActivity.this,new Fragment[]{userSponsorGoingFragment, userSponsorEndingFragment}, new String[]{"进行中的合作", "已关闭的合作"});
        user_sponsor_fragment_vp.setAdapter(yzHomeFragmentAdapter);
        user_sponsor_tablayout.setupWithViewPager(user_sponsor_fragment_vp);
        // -1 is the default for a missing extra, so only a supplied index changes the page; for
        // example 1 opens the closed tab.
        if (getIntent().getIntExtra(INTENT_DATA_DISPLAY_INDEX,-1) != -1)  {
            user_sponsor_fragment_vp.setCurrentItem(getIntent().getIntExtra(INTENT_DATA_DISPLAY_INDEX,-1));
        }
        //初始化拒绝赞助弹出框
        sponsor_user_refuse_sc = new SlideUp.Builder(sponsor_refuse_sc_rootview_rl)
                .withStartState(SlideUp.State.HIDDEN)
                .withStartGravity(Gravity.BOTTOM)
                .build();
        sponsor_user_refuse_sc.addSlideListener(new YzSlideCardBgSlidingListener(sponsor_user_refuse_slide_card_bg,sponsor_refuse_slidecard_expand_iv) {
            @Override
            public void onShow() {

            }
            @Override
            public void onHide() {
                // Resets the card for the next refusal; progress 0 returns the button to idle so
                // the next click is accepted.
                slideCardReasonList.clear();
                sponsor_refuse_reason_require_scb.setChecked(false);
                sponsor_refuse_reason_money_scb.setChecked(false);
                sponsor_refuse_reason_time_scb.setChecked(false);
                sponsor_refuse_reason_submit_cpb.setProgress(0);
            }
        });
        //注册多选框选项事件
        sponsor_refuse_reason_require_scb.setOnCheckedChangeListener(this);
        sponsor_refuse_reason_money_scb.setOnCheckedChangeListener(this);
        sponsor_refuse_reason_time_scb.setOnCheckedChangeListener(this);
        //多选框选项布局点击事件
        sponsor_refuse_reason_require_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponsor_refuse_reason_require_scb.toggle();
            }
        });
        sponsor_refuse_reason_money_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponsor_refuse_reason_money_scb.toggle();
            }
        });
        sponsor_refuse_reason_time_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponsor_refuse_reason_time_scb.toggle();
            }
        });

    }

    @Override
    public void initNetData() {
        sponsor_refuse_reason_submit_cpb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts clicks only when idle (0) or after an error (-1), so a tap while
                // spinning or complete cannot send a second request.
                if (sponsor_refuse_reason_submit_cpb.getProgress() == 0 || (sponsor_refuse_reason_submit_cpb.getProgress() == -1)) {
                    // Stops the card being swiped away mid-request; both presenter callbacks turn
                    // gestures back on.
                    sponsor_user_refuse_sc.setGesturesEnabled(false);
                    sponsor_refuse_reason_submit_cpb.setProgress(50);
                    // The reason list is passed even when it is empty.
                    yzPresent_userSponsorActivity.refuseUserSponsor(slideCardTargetId,slideCardReasonList,slideCardTargetPosition);
                }
            }
        });
    }

    /**
     * Runs on the main thread because it opens the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_UserRefuseSponsorReady event){
        this.slideCardTargetPosition = event.getListPosition();
        this.slideCardTargetId = event.getApplySponsorId();
        // A later ready event overwrites the stored target, even if the card is already open.
        sponsor_user_refuse_sc.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void userRefuseSponsorSucceed(int finishingPosition) {
        // This position, not the one from the ready event, is what the finish listener posts.
        slideCardTargetPosition = finishingPosition;
        // Reaching 100 leads to the finish listener, which hides the card and posts the submit
        // event.
        sponsor_refuse_reason_submit_cpb.setProgress(100,550);
        sponsor_user_refuse_sc.setGesturesEnabled(true);
    }

    @Override
    public void userRefuseSponsorError(String message) {
        // Leaving the button at -1 lets the next click retry.
        sponsor_refuse_reason_submit_cpb.setErrorText(message);
        sponsor_refuse_reason_submit_cpb.setProgress(-1);
        sponsor_user_refuse_sc.setGesturesEnabled(true);
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        if (isChecked) {
            // Each box has its own bound text, so adding and removing by text tracks exactly the
            // checked boxes.
            slideCardReasonList.add(checkBox.getBindText());
        }else{
            // remove drops only the first match; a text that is missing leaves the list unchanged.
            slideCardReasonList.remove(checkBox.getBindText());
        }
    }

    /**
     * toolbar初始化
     */
    private void initToolbar() {
        user_sponsor_toolbar.setTitle("我申请的赞助");
        user_sponsor_toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(user_sponsor_toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home case sets true; the QA case opens its screen but still returns false.
        boolean returnBoo = false;
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                returnBoo = true;
                break;
            }
            case R.id.qa_entrance_jump: {
                IntentJumpTool intentJumpTool = new IntentJumpTool(this, QAShowActivity.class, IntentJumpTool.JUMP_ONLY);
                // Opens the QA screen with the catalog for user sponsorship questions.
                intentJumpTool.jump(QAShowActivity.QA_INTENT_DATA_CATALOG_INT, QAShowActivity.USER_SPONSOR_QA_CATALOG_INT);
            }
        }
        return returnBoo;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies the qa_entrance_jump item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_qa_entrance, menu);
        return true;
    }



}
