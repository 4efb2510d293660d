/*
 * Shows one sponsorship's details and lets the current user apply for it through a slide-up card.
 * The sponsor id arrives as an intent extra. initNetData starts the loading view and asks the
 * presenter for the detail, which answers through the YzAcInterface_SponsorDetail callbacks.
 * getSponsorDetailSucceed fills the views, seeds the form tags and the default application fields,
 * and sets up the main button from the user's state code. The card's tag listeners write into one
 * shared ApplySponsorBean that the send button hands to the presenter, and the register callbacks
 * move the send button between idle (0), sending (50), done (100) and error (-1).
 */
package com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.github.zagum.expandicon.ExpandIconView;
import com.mancj.slideup.SlideUp;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzTagAdapter_Normal;
import com.prirotor.yunzanxy.appMobAgent.YzAppEventMobAgent;
import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.ContactTelIntentHelper;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.userCertificateSubmit.UserCertificateSubmitActivity;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzPresent.YzPresent_SponsorDetailActivity;
import com.prirotor.yunzanxy.yzTimeProgressHelper.YzTimeProgressHelper;
import com.prirotor.yunzanxy.yzView.CpbProgressFinishDelayListener;
import com.prirotor.yunzanxy.yzView.YzBottomDialog;
import com.prirotor.yunzanxy.yzView.YzEmptyLoadingView;
import com.prirotor.yunzanxy.yzView.YzSlideCardBgSlidingListener;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;
import com.prirotor.yunzanxy.yzView.yzFlowLayout.FlowTagLayout;
import com.prirotor.yunzanxy.yzView.yzFlowLayout.OnTagSelectListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

/**
 * Serves as the presenter's callback target and as the image-loading listener. Only the header
 * image load passes this class as its listener, so only that load ends the loading view.
 */
public class SponsorDetailActivity extends YzBaseActivity implements YzAcInterface_SponsorDetail, ImageLoadingListener {

    /**
     * Intent extra key for the sponsor object id. initUserInterface reads it with getStringExtra
     * and uses it for both the detail request and the application's sponsor pointer.
     */
    public static final String INTENT_SPONSOR_DETAIL_ID = "intent_sponsor_detail_id";

    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar activity_detail_toolbar;
    //内容部分
    TextView sponsor_detail_content_tv;
    //名额部分
    TextView sponsor_detail_current_num_tv;
    TextView sponsor_detail_max_num_tv;
    ProgressBar sponsor_detail_num_pb;
    CircularProgressButton sponsor_detail_register_cpb;
    //地域部分
    TextView sponsor_detail_range_tv;
    //企业部分
    TextView sponsor_detail_bus_name_tv;
    CircleImageView sponsor_detail_bus_logo_civ;
    TextView sponsor_detail_bus_create_tv;
    //日期部分
    TextView sponsor_detail_date_tv;
    TextView sponsor_detail_tags_tv;

    //注册Bottom
    FlowTagLayout sponsor_slidecard_perfer_tag_ftl;
    FlowTagLayout sponsor_slidecard_form_tag_ftl;

    CircularProgressButton sponsor_slidecard_register_send_cpt;
    ImageView sponsor_user_register_slide_card_bg;
    View slideview_sponsor_detail_rl;
    ExpandIconView sponsor_slidecard_expand_iv;

    //加载实例和Adapter
    YzEmptyLoadingView sponsor_detail_empty_loading_view;
    SlideUp slideUp;
    ImageView sponsor_detail_titlebar_img_iv;

    YzTagAdapter_Normal yzTagAdapter_perfer;
    YzTagAdapter_Normal yzTagAdapter_form;

    YzPresent_SponsorDetailActivity yzPresent_sponsorDetailActivity;
    private String currentSponsorId;
    /**
     * Null until getSponsorDetailSucceed runs. registerSponsorSucceed and the contact click of the
     * applied state both read it, so they depend on the detail having loaded.
     */
    private SponsorBean currentSponsorBean;
    /**
     * Single application object shared by the whole screen. It is built once in initUserInterface,
     * changed by both tag listeners and by getSponsorDetailSucceed, and passed unchanged to the
     * presenter by the card's send button.
     */
    private ApplySponsorBean currentApplySponsorBean;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sponsor_detail);
        activity_detail_toolbar = $(R.id.activity_detail_toolbar);
        initToolbar();
        setSupportActionBar(activity_detail_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbarLayout = $(R.id.sponsor_detail_collapsingToolbar);
        slideview_sponsor_detail_rl = $(R.id.slideview_sponsor_detail_rl);
        sponsor_detail_register_cpb = $(R.id.sponsor_detail_register_cpb);
        sponsor_user_register_slide_card_bg = $(R.id.sponsor_user_register_slide_card_bg);
        sponsor_detail_empty_loading_view = $(R.id.sponsor_detail_empty_loading_view);
        //报名
        //标签
        sponsor_slidecard_perfer_tag_ftl = $(R.id.sponsor_slidecard_perfer_tag_ftl);
        // Preference tags allow one choice at a time and must keep one selected. Its listener
        // relies on this when it reads selectedList.get(0).
        sponsor_slidecard_perfer_tag_ftl.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        sponsor_slidecard_perfer_tag_ftl.setMustSelectOneMode(true);

        sponsor_slidecard_form_tag_ftl= $(R.id.sponsor_slidecard_form_tag_ftl);

        // Form tags allow several choices but must keep at least one. The listener in
        // initLocalData assumes a non-empty selection when it strips the trailing comma.
        sponsor_slidecard_form_tag_ftl.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        sponsor_slidecard_form_tag_ftl.setMustSelectOneMode(true);

        sponsor_slidecard_register_send_cpt = $(R.id.sponsor_slidecard_register_send_cpt);
        // In indeterminate mode, an intermediate value such as the 50 set on send shows an ongoing
        // state rather than a proportional arc.
        sponsor_slidecard_register_send_cpt.setIndeterminateProgressMode(true);
        // Once the send button reports that its progress has finished, the card is hidden. The
        // hide listener added in initLocalData then resets the button to 0 for the next use.
        // slideUp is assigned only in initLocalData.
        sponsor_slidecard_register_send_cpt.setFinishListener(new CpbProgressFinishDelayListener() {

            @Override
            public void progressFinish() {
                slideUp.hide();
            }
        });

        sponsor_slidecard_expand_iv = $(R.id.sponsor_slidecard_expand_iv);
        sponsor_slidecard_expand_iv.setFraction(0.5f, false);

        // The presenter receives this activity and reports results through the
        // YzAcInterface_SponsorDetail callbacks below.
        yzPresent_sponsorDetailActivity = new YzPresent_SponsorDetailActivity(this);

        //Intent
        currentSponsorId = getIntent().getStringExtra(INTENT_SPONSOR_DETAIL_ID);

        //Sponsor All Tags
        yzTagAdapter_perfer = new YzTagAdapter_Normal(this);
        yzTagAdapter_form = new YzTagAdapter_Normal(this);
        sponsor_slidecard_perfer_tag_ftl.setAdapter(yzTagAdapter_perfer);
        sponsor_slidecard_form_tag_ftl.setAdapter(yzTagAdapter_form);
        // The default preference is marked as selected before the items are filled in, so it shows
        // as checked when the data arrives.
        yzTagAdapter_perfer.setSelectedData(Arrays.asList("二者均可"));
        yzTagAdapter_perfer.clearAndAddAll(Arrays.asList(getResources().getStringArray(R.array.array_sponsor_perfer)));

        //内容部分
        sponsor_detail_content_tv = $(R.id.sponsor_detail_content_tv);
        //名额部分
        sponsor_detail_current_num_tv = $(R.id.sponsor_detail_current_num_tv);
        sponsor_detail_max_num_tv = $(R.id.sponsor_detail_max_num_tv);
        sponsor_detail_num_pb = $(R.id.sponsor_detail_num_pb);
        //企业部分
        sponsor_detail_bus_create_tv = $(R.id.sponsor_detail_bus_create_tv);
        sponsor_detail_bus_name_tv = $(R.id.sponsor_detail_bus_name_tv);
        sponsor_detail_bus_logo_civ = $(R.id.sponsor_detail_bus_logo_civ);
        //地域时间部分
        sponsor_detail_date_tv = $(R.id.sponsor_detail_date_tv);
        sponsor_detail_tags_tv = $(R.id.sponsor_detail_tags_tv);
        sponsor_detail_range_tv = $(R.id.sponsor_detail_range_tv);
        sponsor_detail_titlebar_img_iv = $(R.id.sponsor_detail_titlebar_img_iv);

        // The application is prepared up front. It points at the sponsor by id only, at the
        // current user as a YzUserBean, and starts its progress list with a single entry produced
        // by YzTimeProgressHelper.
        currentApplySponsorBean = new ApplySponsorBean();

        try {
            currentApplySponsorBean.setApplySponsorPoi(SponsorBean.createWithoutData(SponsorBean.class,currentSponsorId));
            currentApplySponsorBean.setApplySponsorUserPoi(AVUser.getCurrentUser(YzUserBean.class));
            currentApplySponsorBean.setApplySponsorProgressArray(Arrays.asList(YzTimeProgressHelper.generateTimeProgress("已发出赞助合作申请")));
        } catch (AVException e) {}
    }

    @Override
    public void initLocalData() {
        // The card starts hidden at the bottom. It appears only through slideUp.show() from the
        // main button's unsent-state click.
        slideUp = new SlideUp.Builder(slideview_sponsor_detail_rl)
                .withStartState(SlideUp.State.HIDDEN)
                .withStartGravity(Gravity.BOTTOM)
                .build();
        slideUp.addSlideListener(new YzSlideCardBgSlidingListener(sponsor_user_register_slide_card_bg,
                sponsor_slidecard_expand_iv) {
            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
                // Hiding the card, whether after success or by dragging it away, returns the send
                // button to 0. The click check in initLocalData treats 0 as ready to send.
                sponsor_slidecard_register_send_cpt.setProgress(0);
            }
        });

        sponsor_slidecard_perfer_tag_ftl.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // The selected tag's index is stored directly as the prefer state. For example,
                // tapping the second tag stores 1.
                currentApplySponsorBean.setApplySponsorPreferStateInt(selectedList.get(0));
            }
        });
        sponsor_slidecard_form_tag_ftl.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Selected form tags are joined with commas and the last comma is cut off. For
                // example, indices [0, 2] over items A, B, C build "A,C," and store "A,C".
                StringBuilder stringBuilder = new StringBuilder("");
                for (Integer i : selectedList) {
                    stringBuilder.append(yzTagAdapter_form.getItem(i).toString() + ",");
                }
                currentApplySponsorBean.setApplySponsorInfoMsgStr(stringBuilder.toString().substring(0, stringBuilder.length() - 1));
            }
        });

        sponsor_slidecard_register_send_cpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A send starts only from idle (0) or failed (-1), so taps at 50 or 100 are
                // ignored and only one request runs at a time. Gestures are locked so the card
                // cannot be dragged shut mid-request. The exist and error callbacks unlock them
                // again.
                if (sponsor_slidecard_register_send_cpt.getProgress() == 0
                        || sponsor_slidecard_register_send_cpt.getProgress() == -1) {
                    slideUp.setGesturesEnabled(false);
                    sponsor_slidecard_register_send_cpt.setProgress(50);
                    yzPresent_sponsorDetailActivity.registerSponsor(currentApplySponsorBean);
                }
            }
        });
    }

    @Override
    public void initNetData() {
        // The loading view stays up until the header image succeeds or fails, not merely until the
        // detail arrives.
        sponsor_detail_empty_loading_view.startLoading();
        yzPresent_sponsorDetailActivity.getSponsorDetail(currentSponsorId);
    }


    /**
     * Sets the white title colour and the back arrow. The null check skips the arrow if no action
     * bar is attached.
     */
    private void initToolbar() {
        activity_detail_toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(activity_detail_toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home/up item is handled: it closes the screen and returns true. Any other item
        // returns false and is left to the default handling.
        boolean ret = false;

        switch (menuItem.getItemId()) {
            case android.R.id.home:
            /*
             * Toolbar / Action bar
             */
                finish();
                ret = true;
                break;

            default:
                break;
        }
        return ret;
    }

    @Override
    public void getSponsorDetailSucceed(SponsorBean sponsorBean, Integer stateCode) {
        // The main button's behaviour comes entirely from the state code. See initRegisterButton
        // for each case.
        initRegisterButton(stateCode);
        currentSponsorBean = sponsorBean;
        //TITLEBar
        collapsingToolbarLayout.setTitle(sponsorBean.getSponsorNameStr());
        // Only a non-empty form tag list replaces the adapter data. Its first entry is marked
        // selected first, which matches the default message written further down.
        if (sponsorBean.getSponsorFormTagArray() != null && !sponsorBean.getSponsorFormTagArray().isEmpty()) {
            yzTagAdapter_form.setSelectedData(Arrays.asList(sponsorBean.getSponsorFormTagArray().get(0).toString()));
            yzTagAdapter_form.clearAndAddAll(sponsorBean.getSponsorFormTagArray());
        }
        activity_detail_toolbar.setTitle(sponsorBean.getSponsorNameStr());
        sponsor_detail_content_tv.setText(sponsorBean.getSponsorContentStr());
        // A non-zero max drives a real quota bar. For example, max 10 and current 3 give a bar at
        // 3/10, remaining 7 and a total of 10.
        if (sponsorBean.getSponsorMaxCoInt() != 0) {
            sponsor_detail_num_pb.setMax(sponsorBean.getSponsorMaxCoInt());
            sponsor_detail_num_pb.setProgress(sponsorBean.getSponsorCurrentCoInt());
            sponsor_detail_current_num_tv.setText("剩余名额 " + (sponsorBean.getSponsorMaxCoInt() - sponsorBean.getSponsorCurrentCoInt()));
            sponsor_detail_max_num_tv.setText("提供 " + sponsorBean.getSponsorMaxCoInt() + " 赞助名额");
        } else {
            // A max of 0 is treated as unlimited. The bar is drawn a fixed quarter full and the
            // total text is cleared.
            sponsor_detail_num_pb.setMax(4);
            sponsor_detail_num_pb.setProgress(1);
            sponsor_detail_current_num_tv.setText("本赞助不限申请名额");
            sponsor_detail_max_num_tv.setText("");
        }
        sponsor_detail_bus_create_tv.setText(sponsorBean.getSponsorPublishTime());
        sponsor_detail_bus_name_tv.setText(sponsorBean.getSponsorPublishUserPoi().getUserBusinessPoi().getBusinessNameStr());
        sponsor_detail_date_tv.setText(sponsorBean.getSponsorRangeTime());
        sponsor_detail_tags_tv.setText(sponsorBean.getSponsorAllTagString());
        // Joins province, city and school count with spaces. For example, a count of 5 ends with
        // "5所高校".
        sponsor_detail_range_tv.setText(sponsorBean.getSponsorProvinceStr() +
                " " + sponsorBean.getSponsorCityStr() + " " + sponsorBean.getSponsorNumberInt() + "所高校");
        // The business logo loads as a 150x150 thumbnail with no listener. The header image below
        // loads at 640x360 with this activity as listener, and that drives loadingFinish.
        ImgLoaderHelper.imgHelper.getYzImgLoader(this).displayImage(sponsorBean.getSponsorPublishUserPoi()
                        .getUserBusinessPoi().getBusinessBrandFile().getThumbnailUrl(true, 150, 150),
                sponsor_detail_bus_logo_civ, ImgLoaderHelper.imgHelper.getYzImgOpt());
        ImgLoaderHelper.imgHelper.getYzImgLoader(this).displayImage(sponsorBean.getSponsorShowIconFile()
                .getThumbnailUrl(true, 640, 360), sponsor_detail_titlebar_img_iv, ImgLoaderHelper.imgHelper.getYzImgOpt(), this);

        // The first form tag becomes the default message, so an application sent without touching
        // the form tags still carries one.
        if (yzTagAdapter_form.getCount() > 0) {
            currentApplySponsorBean.setApplySponsorInfoMsgStr(yzTagAdapter_form.getItem(0).toString());
        }
        // A default prefer state of 2 covers an application sent without tapping a preference tag.
        currentApplySponsorBean.setApplySponsorPreferStateInt(2);
    }

    @Override
    public void getSponsorDetailError(String message) {

    }

    @Override
    public void getSponsorUserStateError(String message) {

    }

    @Override
    public void registerSponsorSucceed() {
        // Switches the main button into the applied state, which makes its next click contact the
        // business. It then animates the send button to 100, which triggers the finish listener
        // that hides the card.
        initRegisterButton(SponsorBean.SPONSOR_USER_STATE_SENDING);
        sponsor_slidecard_register_send_cpt.setProgress(100, 650);
        if (currentSponsorBean.getSponsorMaxCoInt() != 0) {
            // For limited sponsors, the bar moves up by one. The remaining count is recomputed
            // from the loaded bean minus one: max 10 and current 3 now show 6.
            sponsor_detail_num_pb.setProgress(sponsor_detail_num_pb.getProgress() + 1);
            sponsor_detail_current_num_tv.setText("余剩名额 " +
                    (currentSponsorBean.getSponsorMaxCoInt() - currentSponsorBean.getSponsorCurrentCoInt() - 1));
        }
        YzAppEventMobAgent.mobRegisterSpon(this,currentSponsorBean.getSponsorNameStr());
    }

    @Override
    public void registerSponsorExist() {
        // A duplicate application returns the send button to idle, shows a toast and re-enables
        // dragging, so the user can close the card.
        sponsor_slidecard_register_send_cpt.setProgress(0);
        Toast.makeText(this, "请勿重复申请", Toast.LENGTH_SHORT).show();
        slideUp.setGesturesEnabled(true);
    }

    @Override
    public void registerSponsorError(String errorMessage) {
        // Progress -1 shows the error text on the button. The click check accepts -1, so the user
        // can retry directly.
        sponsor_slidecard_register_send_cpt.setErrorText(errorMessage);
        sponsor_slidecard_register_send_cpt.setProgress(-1);
        slideUp.setGesturesEnabled(true);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Success and failure both end the loading view, so a broken header image does not leave
        // the screen stuck loading.
        sponsor_detail_empty_loading_view.loadingFinish();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        sponsor_detail_empty_loading_view.loadingFinish();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    /**
     * Sets up the main button from the user's state code. Two states attach click actions: unsent
     * opens the card, and uncertified opens a certification prompt. The applied state shows the
     * complete text and dials the business. The remaining listed codes disable the button with a
     * message, and unknown codes leave it untouched.
     */
    private void initRegisterButton(int stateCode) {
        YzLogUtil.d(stateCode + "赞助状态码");
        switch (stateCode) {
            //未申请状态
            case SponsorBean.SPONSOR_USER_STATE_UNSEND:
                sponsor_detail_register_cpb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        slideUp.show();
                    }
                });
                break;

            //审核中状态
            case SponsorBean.SPONSOR_USER_STATE_CERTIFY_CHECKING:
                sponsor_detail_register_cpb.setEnabled(false);
                sponsor_detail_register_cpb.setText("你的认证还在审核中");
                break;

            //失败状态
            case SponsorBean.SPONSOR_USER_STATE_FULL_CO:
                sponsor_detail_register_cpb.setEnabled(false);
                sponsor_detail_register_cpb.setText("本项目名额已满，看看其他赞助吧");
                break;
            case SponsorBean.SPONSOR_USER_STATE_BUS_REFUSE:
                sponsor_detail_register_cpb.setEnabled(false);
                sponsor_detail_register_cpb.setText("抱歉，企业已拒绝继续合作");
                break;
            case SponsorBean.SPONSOR_USER_STATE_STU_REFUSE:
                sponsor_detail_register_cpb.setEnabled(false);
                sponsor_detail_register_cpb.setText("抱歉，你已经婉拒本次合作");
                break;
            // The literal 401 is handled like the other closed states: the button is disabled and
            // shows its own message.
            case 401:
                sponsor_detail_register_cpb.setEnabled(false);
                sponsor_detail_register_cpb.setText("抱歉，本次赞助已结束");
                break;

            case SponsorBean.SPONSOR_USER_STATE_FULL_USER_CO:
                sponsor_detail_register_cpb.setEnabled(false);
                sponsor_detail_register_cpb.setText("你的合作数量已达上限");
                break;

            //未认证状态
            case SponsorBean.SPONSOR_USER_STATE_CERTIFY_NULL:
                // Instead of the card, an uncertified user gets a bottom dialog. Its positive
                // button jumps to UserCertificateSubmitActivity using the
                // JUMP_KILL_BEFORE_ACTIVITY mode.
                sponsor_detail_register_cpb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new YzBottomDialog.Builder(SponsorDetailActivity.this)
                                .setTitle("进行社团实名认证")
                                .setContent("我们需要您提供身份与社团工作信息，方可让您与企业直接联系。")
                                .autoDismiss(true)
                                .setPositiveText("去进行认证")
                                .setPositiveBackgroundColorResource(R.color.primary)
                                .setPositiveTextColorResource(android.R.color.white)
                                .setNegativeText("取消")
                                .onNegative(new YzBottomDialog.ButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull YzBottomDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).onPositive(new YzBottomDialog.ButtonCallback() {
                            @Override
                            public void onClick(@NonNull YzBottomDialog dialog) {
                                IntentJumpTool intentJumpTool = new IntentJumpTool(SponsorDetailActivity.this,
                                        UserCertificateSubmitActivity.class, IntentJumpTool.JUMP_KILL_BEFORE_ACTIVITY);
                                intentJumpTool.jump();
                            }
                        }).show();
                    }
                });
                break;

            //已申请状态
            case SponsorBean.SPONSOR_USER_STATE_SENDING:
                // In the applied state, each click records an analytics event with the sponsor
                // name and then opens contact with the sponsor's telephone number.
                sponsor_detail_register_cpb.setCompleteText("已申请赞助，点击联系企业");
                sponsor_detail_register_cpb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YzAppEventMobAgent.mobSponTel(SponsorDetailActivity.this,currentSponsorBean.getSponsorNameStr());
                        ContactTelIntentHelper.contactJump(currentSponsorBean.
                                getSponsorContactTelStr(),SponsorDetailActivity.this);
                    }
                });
                // Progress 100 puts the button into its complete look, which displays the complete
                // text set above.
                sponsor_detail_register_cpb.setProgress(100);
                break;

            default:
                break;
        }
    }
}
