/*
 * Shows the user's internship applications in two tabs (in progress and finished) with a slide-up
 * card for declining one application with reasons. A YzEvent_UserRefusePracticeReady arriving
 * through EventBus stores the application's id and list position and shows the card. Checking
 * boxes builds the reason list, and the submit button starts the presenter's refuse request. The
 * presenter answers through userRefusePracticeSucceed or userRefusePracticeError, and the button's
 * finish listener hides the card and posts YzEvent_UserRefusePracticeSubmit with the stored
 * position. The SlideUp card is created in initLocalData, so the event and submit handlers rely on
 * that step having run first.
 */
package com.prirotor.yunzanxy.yzActivity.userPracticeActivity;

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
import com.prirotor.yunzanxy.userPracticeFragment.UserPracticeFinishFragment;
import com.prirotor.yunzanxy.userPracticeFragment.UserPracticeRegistedFragment;
import com.prirotor.yunzanxy.yzActivity.qaInfoActivity.QAShowActivity;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserRefusePracticeReady;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserRefusePracticeSubmit;
import com.prirotor.yunzanxy.yzPresent.YzPresent_UserPracticeActivity;
import com.prirotor.yunzanxy.yzView.CpbProgressFinishDelayListener;
import com.prirotor.yunzanxy.yzView.YzSlideCardBgSlidingListener;
import com.prirotor.yunzanxy.yzView.coreYzSmoothCheckbox.SmoothCheckBox;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPracticeActivity extends YzBaseActivity implements YzAcInterface_UserPractice,SmoothCheckBox.OnCheckedChangeListener {

    /**
     * Intent extra holding the tab index to open; when it is absent, the -1 default leaves the
     * pager on its first page.
     */
    public static final String INTENT_DATA_DISPLAY_INDEX = "intent_data_diaplay_index";

    Toolbar user_practice_toolbar;

    UserPracticeRegistedFragment userPracticeRegistedFragment;
    UserPracticeFinishFragment userPracticeFinishFragment;

    /**
     * 滑动卡片视图结构
     * */
    SlideUp practice_user_refuse_sc;
    ExpandIconView practice_refuse_slidecard_expand_iv;
    RelativeLayout practice_refuse_sc_rootview_rl;
    ImageView practice_user_refuse_slide_card_bg;

    /**
     * 主要功能结构
     * */
    ViewPager user_practice_fragment_vp;
    TabLayout user_practice_tablayout;


    /**
     * 拒绝原因控件结构
     * */
    SmoothCheckBox  practice_refuse_reason_time_scb,
                    practice_refuse_reason_work_scb,
                    practice_refuse_reason_salary_scb;
    LinearLayout    practice_refuse_reason_time_ll,
                    practice_refuse_reason_work_ll,
                    practice_refuse_reason_salary_ll;
    CircularProgressButton practice_refuse_reason_submit_cpb;


    /**
     * MVP-p
     * */
    YzPresent_UserPracticeActivity yzPresent_userPracticeActivity;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy, so YzEvent_UserRefusePracticeReady
        // reaches onUserEvent only while the activity exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_user_practice);

        user_practice_toolbar = $(R.id.user_practice_toolbar);
        // initToolbar sets the title, colour and back icon and already installs the toolbar as the
        // action bar; the next two lines repeat that setup.
        initToolbar();
        setSupportActionBar(user_practice_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userPracticeRegistedFragment = new UserPracticeRegistedFragment();
        userPracticeFinishFragment = new UserPracticeFinishFragment();

        practice_refuse_slidecard_expand_iv = $(R.id.practice_refuse_slidecard_expand_iv);
        // Starts the expand arrow at a midway fraction without animation; this view is also handed
        // to the sliding listener below.
        practice_refuse_slidecard_expand_iv.setFraction(0.5f,false);
        practice_refuse_sc_rootview_rl = $(R.id.practice_refuse_sc_rootview_rl);
        practice_user_refuse_slide_card_bg = $(R.id.practice_user_refuse_slide_card_bg);

        user_practice_fragment_vp = $(R.id.user_practice_fragment_vp);
        user_practice_tablayout = $(R.id.user_practice_tablayout);

        practice_refuse_reason_time_scb = $(R.id.practice_refuse_reason_time_scb);
        // The bind text is the string onCheckedChanged adds to or removes from
        // slideCardReasonList, so these texts are the reasons sent to the presenter.
        practice_refuse_reason_time_scb.setBindText("因为时间冲突，无法到岗工作");

        practice_refuse_reason_work_scb = $(R.id.practice_refuse_reason_work_scb);
        practice_refuse_reason_work_scb.setBindText("感觉工作内容与工作性质不合适");

        practice_refuse_reason_salary_scb = $(R.id.practice_refuse_reason_salary_scb);
        practice_refuse_reason_salary_scb.setBindText("对工作薪资水平不满意");

        practice_refuse_reason_time_ll = $(R.id.practice_refuse_reason_time_ll);
        practice_refuse_reason_work_ll = $(R.id.practice_refuse_reason_work_ll);
        practice_refuse_reason_salary_ll = $(R.id.practice_refuse_reason_salary_ll);

        practice_refuse_reason_submit_cpb = $(R.id.practice_refuse_reason_submit_cpb);
        // Indeterminate mode lets the 50 set on submit show an ongoing state rather than a fixed
        // percentage.
        practice_refuse_reason_submit_cpb.setIndeterminateProgressMode(true);
        practice_refuse_reason_submit_cpb.setFinishListener(new CpbProgressFinishDelayListener() {
            @Override
            public void progressFinish() {

                // Hides the card first, which runs onHide and resets the form, then posts the
                // stored position (e.g. 3 for the fourth row) to subscribers.
                practice_user_refuse_sc.hide();

                EventBus.getDefault().post(new YzEvent_UserRefusePracticeSubmit(slideCardTargetPosition));
            }
        });

        // The presenter receives this activity as its YzAcInterface_UserPractice and reports
        // results through those two callbacks.
        yzPresent_userPracticeActivity = new YzPresent_UserPracticeActivity(this);
    }

    @Override
    public void initLocalData() {

        // Fragments and titles are paired by index: page 0 holds in-progress applications and page
        // 1 holds finished ones.
        YzHomeFragmentAdapter yzHomeFragmentAdapter = new YzHomeFragmentAdapter(
                getSupportFragmentManager(),
                this,
                new Fragment[]{userPracticeRegistedFragment,userPracticeFinishFragment},
                new String[]{"进行中的应聘","已结束的应聘"});
        user_practice_fragment_vp.setAdapter(yzHomeFragmentAdapter);
        user_practice_tablayout.setupWithViewPager(user_practice_fragment_vp);


        // For example, an extra of 1 opens the finished tab, and a missing extra returns -1 and
        // leaves the pager unchanged.
        if (getIntent().getIntExtra(INTENT_DATA_DISPLAY_INDEX,-1)!=-1){
            user_practice_fragment_vp.setCurrentItem(getIntent().getIntExtra(INTENT_DATA_DISPLAY_INDEX,-1));
        }

        // The card starts hidden at the bottom; only onUserEvent shows it.
        practice_user_refuse_sc = new SlideUp.Builder(practice_refuse_sc_rootview_rl)
                .withStartState(SlideUp.State.HIDDEN)
                .withStartGravity(Gravity.BOTTOM)
                .build();
        practice_user_refuse_sc.addSlideListener(new YzSlideCardBgSlidingListener(practice_user_refuse_slide_card_bg,practice_refuse_slidecard_expand_iv) {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

                // Runs on every hide, whether after a successful submit or a manual dismissal, so
                // the next application starts with an idle button and no reasons. The list is
                // cleared before unchecking, so any removals triggered by setChecked(false) find
                // nothing left to remove.
                practice_refuse_reason_submit_cpb.setProgress(0);
                slideCardReasonList.clear();
                practice_refuse_reason_time_scb.setChecked(false);
                practice_refuse_reason_work_scb.setChecked(false);
                practice_refuse_reason_salary_scb.setChecked(false);
            }
        });

        practice_refuse_reason_time_scb.setOnCheckedChangeListener(this);
        practice_refuse_reason_work_scb.setOnCheckedChangeListener(this);
        practice_refuse_reason_salary_scb.setOnCheckedChangeListener(this);
        // Tapping anywhere on a reason row toggles its checkbox, so the row behaves like the box
        // itself.
        practice_refuse_reason_time_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                practice_refuse_reason_time_scb.toggle();
            }
        });
        practice_refuse_reason_work_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                practice_refuse_reason_work_scb.toggle();
            }
        });
        practice_refuse_reason_salary_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                practice_refuse_reason_salary_scb.toggle();
            }
        });
    }

    @Override
    public void initNetData() {

        practice_refuse_reason_submit_cpb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A request starts only from idle (0) or error (-1). While the button is at 50
                // (request running) or 100 (succeeded), taps do nothing, so the same refusal is
                // not sent twice.
                if (practice_refuse_reason_submit_cpb.getProgress() ==0 || practice_refuse_reason_submit_cpb.getProgress() == -1){

                    // Swiping is disabled while the request runs so the card cannot be dismissed
                    // mid-request; both result callbacks enable it again.
                    practice_user_refuse_sc.setGesturesEnabled(false);
                    practice_refuse_reason_submit_cpb.setProgress(50);
                    // Sends the list object as it stands; if no box is checked, the list is empty.
                    yzPresent_userPracticeActivity.refuseUserPractice(
                            slideCardTargetId,slideCardReasonList,slideCardTargetPosition);
                }
            }
        });
    }

    /**
     * Written by onUserEvent and read by the submit click and the finish listener; until an event
     * arrives, they hold position 0 and an empty id.
     */
    private int slideCardTargetPosition = 0;
    private String slideCardTargetId = "";
    /**
     * Holds the bind texts of the currently checked boxes, in the order they were checked.
     */
    private List<String> slideCardReasonList = new ArrayList<>();
    /**
     * Delivered on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_UserRefusePracticeReady event){

        slideCardTargetPosition = event.getListPosition();
        slideCardTargetId = event.getApplyPracticeId();

        practice_user_refuse_sc.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void userRefusePracticeSucceed(int position) {

        // Progress 100 marks success, with 550 passed to the button. The position argument is not
        // used; the finish listener posts slideCardTargetPosition instead.
        practice_refuse_reason_submit_cpb.setProgress(100,550);
        practice_user_refuse_sc.setGesturesEnabled(true);
    }

    @Override
    public void userRefusePracticeError(String error) {

        // The error text is set before progress -1 so the error state shows this message; -1 also
        // lets the submit click run again.
        practice_refuse_reason_submit_cpb.setErrorText(error);
        practice_refuse_reason_submit_cpb.setProgress(-1);
        practice_user_refuse_sc.setGesturesEnabled(true);
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {

        // The three bind texts differ, so each checked box maps to exactly one list entry, and
        // remove drops that single entry.
        if (isChecked){

            slideCardReasonList.add(checkBox.getBindText());
        }else{

            slideCardReasonList.remove(checkBox.getBindText());
        }
    }



    private void initToolbar() {

        user_practice_toolbar.setTitle("我申请的实习");
        user_practice_toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white_color));

        setSupportActionBar(user_practice_toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 菜单点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // Home closes the screen and returns true. The QA entry opens the QA screen with the
        // practice catalog but leaves result false.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            case R.id.qa_entrance_jump:
                new IntentJumpTool(this, QAShowActivity.class, IntentJumpTool.JUMP_ONLY).jump(QAShowActivity.QA_INTENT_DATA_CATALOG_INT,QAShowActivity.USER_PRACTICE_QA_CATALOG_INT);
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_qa_entrance, menu);
        // Returning true makes the inflated QA menu visible.
        return true;
    }
}
