/*
 * Shows one internship's details and lets the user apply to it. initUserInterface finds the views
 * and creates the presenter. initLocalData builds the hidden bottom slide card and wires its send
 * button. initNetData starts the loading view and asks the presenter for the detail of the id
 * passed in the intent. The presenter answers through the YzAcInterface_PracticeDetail callbacks:
 * getPracticeDetailSucceed fills the views and calls initSendCpb, whose state code decides what
 * the main button does. Applying goes from the card's send button through registerPractice to the
 * register callbacks, which drive that button's progress and the card's gesture lock.
 */
package com.prirotor.yunzanxy.yzActivity.practiceDetailActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.zagum.expandicon.ExpandIconView;
import com.mancj.slideup.SlideUp;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.appMobAgent.YzAppEventMobAgent;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.ContactTelIntentHelper;
import com.prirotor.yunzanxy.tools.EvNullJudgeTools;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.stuResumeActivity.StuResumeActivity;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzPresent.YzPresent_PracticeDetailActivity;
import com.prirotor.yunzanxy.yzView.CpbProgressFinishDelayListener;
import com.prirotor.yunzanxy.yzView.YzBottomDialog;
import com.prirotor.yunzanxy.yzView.YzEmptyLoadingView;
import com.prirotor.yunzanxy.yzView.YzSlideCardBgSlidingListener;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 实习详情页面
 */

public class PracticeDetailActivity extends YzBaseActivity implements YzAcInterface_PracticeDetail {
    /**
     * Intent extra key for the practice id; its value is read both to load the detail and to
     * submit an application.
     */
    public static final String INTENT_PRACTICE_DETAIL_ID="intent_practice_detail_id";
    Toolbar practice_detail_toolbar;
    YzEmptyLoadingView practice_detail_empty_loading_view;

    TextView practice_detail_name_tv,practice_detail_bus_name_tv,practice_detail_created_time_tv,
            practice_detail_worklocation_tv,practice_detail_worktime_tv,practice_detail_effecttime_tv,
            practice_detail_salarynum_tv,practice_detail_salaryunit_tv,practice_detail_sponnum_tv,
            practice_detail_content_tv,practice_detail_requirement_tv;

    CircleImageView practice_detail_practice_show_civ;
    CircularProgressButton practice_detail_register_cpb;

    View practice_register_sc_rootview_rl;
    SlideUp practice_user_register_sc;
    ImageView practice_user_register_slide_card_bg;
    ExpandIconView practice_slidecard_expand_iv;
    MaterialEditText practice_register_sc_info_met;
    CircularProgressButton practice_register_sc_send_resume_cpt;

    IntentJumpTool intentJumpTool;
    /**
     * Set only in getPracticeDetailSucceed, so it is null until the detail has loaded. The
     * registered-state click and registerPracticeSucceed read it; both are reachable only after
     * that load.
     */
    private PracticeBean currentPracticeBean;
    YzPresent_PracticeDetailActivity yzPresent_practiceDetailActivity;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_practice_detail);

        practice_detail_toolbar = (Toolbar) findViewById(R.id.practice_detail_toolbar);
        initToolbar();
        setSupportActionBar(practice_detail_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        practice_register_sc_rootview_rl= $(R.id.practice_register_sc_rootview_rl);
        practice_detail_register_cpb= $(R.id.practice_detail_register_cpb);
        practice_user_register_slide_card_bg= $(R.id.practice_user_register_slide_card_bg);
        practice_detail_practice_show_civ= $(R.id.practice_detail_practice_show_civ);
        practice_detail_name_tv= $(R.id.practice_detail_name_tv);
        practice_detail_bus_name_tv= $(R.id.practice_detail_bus_name_tv);
        practice_detail_created_time_tv= $(R.id.practice_detail_created_time_tv);
        practice_detail_worklocation_tv= $(R.id.practice_detail_worklocation_tv);
        practice_detail_worktime_tv= $(R.id.practice_detail_worktime_tv);
        practice_detail_effecttime_tv= $(R.id.practice_detail_effecttime_tv);
        practice_detail_salarynum_tv= $(R.id.practice_detail_salarynum_tv);
        practice_detail_salaryunit_tv= $(R.id.practice_detail_salaryunit_tv);
        practice_detail_sponnum_tv= $(R.id.practice_detail_sponnum_tv);
        practice_detail_content_tv= $(R.id.practice_detail_content_tv);
        practice_detail_requirement_tv= $(R.id.practice_detail_requirement_tv);
        practice_slidecard_expand_iv=$(R.id.practice_slidecard_expand_iv);
        // Starts the expand icon at fraction 0.5 without animation; the same view is later handed
        // to the slide listener along with the card background.
        practice_slidecard_expand_iv.setFraction(0.5f,false);

        practice_register_sc_info_met=$(R.id.practice_register_sc_info_met);
        practice_register_sc_send_resume_cpt=$(R.id.practice_register_sc_send_resume_cpt);
        practice_register_sc_send_resume_cpt.setIndeterminateProgressMode(true);

        // Once the send button reports that its progress has finished, the card is hidden, and
        // onHide then resets the button.
        practice_register_sc_send_resume_cpt.setFinishListener(new CpbProgressFinishDelayListener() {
            @Override
            public void progressFinish() {
                practice_user_register_sc.hide();
            }
        });

        // The activity passes itself so the presenter can report back through the interface
        // callbacks.
        yzPresent_practiceDetailActivity=new YzPresent_PracticeDetailActivity(this);
        practice_detail_empty_loading_view=$(R.id.practice_detail_empty_loading_view);
    }

    @Override
    public void initLocalData() {
        // Needs practice_register_sc_rootview_rl from initUserInterface, so it must run after it.
        // The card starts hidden at the bottom and is shown only by the main button in the
        // registrable state.
        practice_user_register_sc=new SlideUp.Builder(practice_register_sc_rootview_rl)
                .withStartState(SlideUp.State.HIDDEN).withStartGravity(Gravity.BOTTOM).build();

        practice_user_register_sc.addSlideListener(new YzSlideCardBgSlidingListener(practice_user_register_slide_card_bg,practice_slidecard_expand_iv) {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {
                // Returning progress to 0 lets the send button accept a click again the next time
                // the card opens. Hiding the keyboard for the info field keeps it from staying up
                // over the page.
                practice_register_sc_send_resume_cpt.setProgress(0);
                //隐藏 软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(practice_register_sc_info_met.getWindowToken(), 0);
                }
            }
        });

        practice_register_sc_send_resume_cpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new request is allowed only from idle (0) or after an error (-1, set by
                // registerPracticeError). This blocks a second submit while one is pending at 50
                // or already done.
                if(practice_register_sc_send_resume_cpt.getProgress()==0||practice_register_sc_send_resume_cpt.getProgress()==-1){
                    // The card cannot be swiped away while the request runs. registerPracticeExist
                    // and registerPracticeError turn gestures back on.
                    practice_user_register_sc.setGesturesEnabled(false);

                    // With indeterminate mode set in initUserInterface, 50 marks the in-progress
                    // state that the click guard rejects.
                    practice_register_sc_send_resume_cpt.setProgress(50);
                    // Stays null when judgeEtNull returns true for the field, so an empty field
                    // sends null rather than an empty string.
                    String regInfo=null;
                    if(!EvNullJudgeTools.judgeEtNull(practice_register_sc_info_met)){
                        regInfo=practice_register_sc_info_met.getText().toString();
                    }
                    yzPresent_practiceDetailActivity.registerPractice(getIntent().getStringExtra(INTENT_PRACTICE_DETAIL_ID),regInfo);
                }
            }
        });
    }

    @Override
    public void initNetData() {
        //开始加载
        practice_detail_empty_loading_view.startLoading();
        yzPresent_practiceDetailActivity.getPracticeDetail(getIntent().getStringExtra(INTENT_PRACTICE_DETAIL_ID));
    }

    private void initToolbar() {
        practice_detail_toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white_color));
        practice_detail_toolbar.setTitle("实习详情");
        setSupportActionBar(practice_detail_toolbar);
        //ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = false;
        // Only the Up arrow is handled and closes the page; any other item returns false.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                b = true;
                break;
        }
        return b;
    }

    @Override
    public void getPracticeDetailSucceed(PracticeBean practiceBean, Integer stateCode) {
        // Kept for later clicks, which need the practice name and contact number after this method
        // returns.
        currentPracticeBean=practiceBean;
        //加载至界面
        ImgLoaderHelper.imgHelper.getYzImgLoader(this).displayImage(practiceBean.getPracticeShowIconFile().getThumbnailUrl(true,300,300),practice_detail_practice_show_civ, ImgLoaderHelper.imgHelper.getYzImgOpt());
        practice_detail_name_tv.setText(practiceBean.getPracticeNameStr());
        practice_detail_bus_name_tv.setText(practiceBean.getPracticePublishUserPoi().getUserBusinessPoi().getBusinessNameStr());
        practice_detail_created_time_tv.setText(practiceBean.displayPublishTime());
        practice_detail_worklocation_tv.setText(practiceBean.getPracticeAddressStr());
        practice_detail_worktime_tv.setText(practiceBean.getPracticeWorkTimeStr());
        practice_detail_effecttime_tv.setText(practiceBean.displayDeadlineTime());
        // Appending "" turns the int into text; setText with a bare int would be read as a string
        // resource id.
        practice_detail_salarynum_tv.setText(practiceBean.getPracticeSalaryInt()+"");
        practice_detail_salaryunit_tv.setText(practiceBean.displaySalaryUnitDetail(practiceBean.getPracticeSalaryUnitInt()));
        practice_detail_sponnum_tv.setText(practiceBean.getPracticeMaxCouponInt()+"");
        practice_detail_content_tv.setText(practiceBean.getPracticeContentStr());
        practice_detail_requirement_tv.setText(practiceBean.getPracticeRequirmentStr());

        // The state code from the presenter sets the main button's behaviour after the fields are
        // filled.
        initSendCpb(stateCode);

        //加载完成
        practice_detail_empty_loading_view.loadingFinish();
    }

    private void initSendCpb(Integer stateCode){

        // Each case sets the main button's click or disabled state. An unmatched code leaves the
        // button as it was, with no click listener added here.
        switch (stateCode){
            // Registrable: the button only opens the slide card, where the actual submit happens.
            case PracticeBean.PRACTICE_USER_STATE_REGISTABLE:
                practice_detail_register_cpb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        practice_user_register_sc.show();
                    }
                });
                break;
            // Disabled with a fixed label, so no click can reach the card.
            case PracticeBean.PRACTICE_USER_STATE_REFUSE:
                practice_detail_register_cpb.setEnabled(false);
                practice_detail_register_cpb.setText("已经应聘过本实习");
                break;
            // No resume yet: the button opens a bottom dialog whose positive choice goes to
            // StuResumeActivity.
            case PracticeBean.PRACTICE_USER_STATE_RESUME_NULL:
                practice_detail_register_cpb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new YzBottomDialog.Builder(PracticeDetailActivity.this)
                                .setTitle("完善你的简历")
                                .setContent("最后一步，填写相关信息并突出你的工作优势。我们将帮助你进行简历投递。")
                                .autoDismiss(true)
                                .setPositiveText("去完善简历")
                                .setPositiveBackgroundColorResource(R.color.primary)
                                .setPositiveTextColorResource(android.R.color.white)
                                .setNegativeText("取消")
                                .onNegative(new YzBottomDialog.ButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull YzBottomDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .onPositive(new YzBottomDialog.ButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull YzBottomDialog dialog) {
                                        // Created only when the positive button is pressed;
                                        // JUMP_KILL_BEFORE_ACTIVITY is passed as the jump mode.
                                        intentJumpTool=new IntentJumpTool(PracticeDetailActivity.this,StuResumeActivity.class,IntentJumpTool.JUMP_KILL_BEFORE_ACTIVITY);
                                        intentJumpTool.jump();

                                    }
                                })
                                .show();

                    }
                });
                break;

            // Already registered: the button is put at progress 100 and its click is replaced with
            // a call to the practice's contact number, logged as an event first.
            case PracticeBean.PRACTICE_USER_STATE_REGISTED:
                practice_detail_register_cpb.setProgress(100);
                practice_detail_register_cpb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YzAppEventMobAgent.mobPracTel(PracticeDetailActivity.this,currentPracticeBean.getPracticeNameStr());
                        ContactTelIntentHelper.contactJump(currentPracticeBean.getPracticeContactTelStr(),PracticeDetailActivity.this);
                    }
                });
                break;

            // This code is handled like the refused state, disabling the button with a fixed
            // message.
            case 201:
                practice_detail_register_cpb.setEnabled(false);
                practice_detail_register_cpb.setText("抱歉，实习招聘已结束");
                break;

            default:
                break;
        }

    }

    @Override
    public void getPracticeDetailError(String e) {
    }

    @Override
    public void getPracticeUserStateError(String e) {

    }

    @Override
    public void registerPracticeSucceed() {
        // Reuses the registered-state setup, so the main button switches to the contact action
        // without reloading the detail.
        initSendCpb(PracticeBean.PRACTICE_USER_STATE_REGISTED);
        // Drives the send button to 100; the finish listener set in initUserInterface then hides
        // the card.
        practice_register_sc_send_resume_cpt.setProgress(100,650);
        YzAppEventMobAgent.mobRegisterPrac(this,currentPracticeBean.getPracticeNameStr());
    }

    @Override
    public void registerPracticeExist() {
        // Back to idle so the user can edit and resubmit; gestures are turned back on so the card
        // can be closed.
        practice_register_sc_send_resume_cpt.setProgress(0);
        practice_user_register_sc.setGesturesEnabled(true);
        Toast.makeText(this,"请勿重复申请",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void registerPracticeError(String e) {
        // The error text is set before progress goes to -1, and the -1 state lets the click guard
        // accept a retry.
        practice_register_sc_send_resume_cpt.setErrorText(e);
        practice_register_sc_send_resume_cpt.setProgress(-1);
        practice_user_register_sc.setGesturesEnabled(true);
    }
}
