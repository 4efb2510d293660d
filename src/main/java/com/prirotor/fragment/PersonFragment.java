/*
 * Shows the signed-in user's profile page: avatar, name, intro, location, school group, three
 * count labels, a row of organization logos and a certification badge. initViews finds the views
 * and builds two callbacks, a CoListLoader that fills the logo row and a CertifyCallback that
 * paints the badge, and hands the count labels, count data and loader to the ToastHelper instance.
 * setListeners reads the current BmobUser and fills the profile views, so it depends on the views
 * found in initViews. Each onResume shows the guide pages, re-reads the user and, if one is signed
 * in, refreshes the profile and queries the certification state again.
 */
package com.prirotor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirotor.bean.CoBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.bean.YzUserCerBean;
import com.prirotor.query.CertifyCallback;
import com.prirotor.data.co.CoListLoader;
import com.prirotor.fragment.baseFragment.BaseFragment;
import com.prirotor.helper.CertifyStateHolder;
import com.prirotor.helper.ToastHelper;
import com.prirotor.guide.GuidePageHelper;
import com.prirotor.listener.DialClickListener;
import com.prirotor.yunzanxy.GroupIndetailActivity;
import com.prirotor.yunzanxy.MainActivity;
import com.prirotor.yunzanxy.MyCoActivity;
import com.prirotor.yunzanxy.MyLikeActivity;
import com.prirotor.yunzanxy.MyLiveActivity;
import com.prirotor.yunzanxy.PersonSettingActivity;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.UserCertifyActivity;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;
import com.prirotor.yunzanxy.tools.IntentJumpTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonFragment extends BaseFragment {
    /**
     * Refreshed from BmobUser on each resume; it is null when nobody is signed in, which onResume
     * checks before use.
     */
    YZUserBean currentUser;
    ToastHelper cardManager;
    GuidePageHelper guideHelper;
    IntentJumpTool settingsJumper;

    //个人信息展示组件
    ImageLoader iconLoader;
    DisplayImageOptions iconOptions;
    LinearLayout certifyLayout,coContainer;
    CircleImageView avatarView;
    TextView nameText,introText,locationText,groupText;
    RelativeLayout settingsLayout;
    TextView coCountText,liveCountText,likeCountText;
    TextView emptyCoText;
    RelativeLayout guideTarget1,guideTarget2;
    CertifyCallback certifyUpdater;
    List<TextView> countLabels;
    CoListLoader coListLoader;
    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_main_person,null);
    }

    @Override
    public void setListeners() {
        //图片初始化设置
        iconLoader = ImgLoaderHelper.imgHelper.getYzImgLoader(getContext());
        iconOptions = ImgLoaderHelper.imgHelper.getYzImgOpt();
        // showUser reads fields from this user directly, so a signed-in user is needed here, and
        // it also needs the views from initViews to be set already.
        currentUser = BmobUser.getCurrentUser(getContext(),YZUserBean.class);
        //展示用户状态
        showUser(currentUser);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //设置按钮用于确定跳转目标Activity
        settingsJumper = new IntentJumpTool(getContext(),PersonSettingActivity.class,0);
        //初始化个人信息展示组件
        avatarView = (CircleImageView) findView(R.id.avatar_iv);
        nameText = (TextView) findView(R.id.person_name_tv);
        introText = (TextView) findView(R.id.person_intro_tv);
        locationText = (TextView) findView(R.id.my_location_tv);
        groupText = (TextView) findView(R.id.my_university_tv);
        settingsLayout = (RelativeLayout) findView(R.id.person_setting_ll);
        LinearLayout coll = (LinearLayout) findView(R.id.my_co_layout);
        LinearLayout livell = (LinearLayout) findView(R.id.my_activity_layout);
        LinearLayout likell = (LinearLayout) findView(R.id.my_like_layout);
        coContainer = (LinearLayout) findView(R.id.icon_container_ll);
        emptyCoText = (TextView) findView(R.id.no_co_tv);
        guideTarget1 = (RelativeLayout) findView(R.id.firstguide_target1_rl);
        guideTarget2 = (RelativeLayout) findView(R.id.firstguide_target2_rl);

        //按顺序添加引导页setView id，第一个id用于get第一张引导页
        List<View> targetView=new ArrayList<>();
        targetView.add(guideTarget1);
        targetView.add(guideTarget2);
        //实例化引导页助手
        guideHelper = new GuidePageHelper(targetView,getContext(),"yxzy_sp_person_first_guide_page");

        //设置基本个人信息按钮
        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsJumper.jump();
            }
        });
        //点击跳转至我的组织
        coll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumpTool coJumper = new IntentJumpTool(getContext(),MyCoActivity.class,0);
                coJumper.jump();
            }
        });
        //点击跳转至我的活动
        livell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentJumpTool(getContext(), MyLiveActivity.class,0).jump();
            }
        });
        //点击跳转至我的喜欢
        likell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentJumpTool(getContext(), MyLikeActivity.class,0).jump();
            }
        });
        // Called with the user's organizations; it clears the row first so a repeated load does
        // not stack logos, then shows either the empty tip or the logos.
        coListLoader = new CoListLoader(getContext(),0) {
            @Override
            public void onCoListLoaded(List<CoBean> fetchedData) {
                coContainer.removeAllViews();
                // An empty list only shows the no-organization tip, since the row's earlier views
                // were already removed above.
                if(fetchedData.size()!=0){
                    emptyCoText.setVisibility(View.GONE);
                    LayoutInflater mInflater = LayoutInflater.from(getContext());
                    int coCount=0;
                    for(CoBean co:fetchedData){
                        // The counter is raised before the check, so the fifth item breaks out and
                        // at most four logos are added; for example six items give logos for items
                        // one to four.
                        coCount++;
                        if(coCount>=5){
                            break;
                        }
                        RelativeLayout itemLayout = (RelativeLayout) mInflater.inflate(R.layout.item_person_icon_layout,null);
                        CircleImageView logoView = (CircleImageView)itemLayout.findViewById(R.id.item_person_icon_civ);
                        // Each logo shows the organization's logo file URL, and tapping it uses a
                        // DialClickListener built from that organization's getActivityTel value.
                        iconLoader.displayImage(co.getCoContent().getActivityComLogo().getFileUrl(getContext()),logoView);
                        itemLayout.setOnClickListener(new DialClickListener(getContext(),co.getCoContent().getActivityTel()));
                        coContainer.addView(itemLayout);
                    }
                    // From four items up, an orange placeholder is appended after the logos and
                    // the whole row opens MyCoActivity; with exactly four items that gives four
                    // logos plus the placeholder.
                    if(fetchedData.size()>=4){
                        RelativeLayout itemLayout = (RelativeLayout) mInflater.inflate(R.layout.item_person_icon_layout,null);
                        CircleImageView logoView = (CircleImageView)itemLayout.findViewById(R.id.item_person_icon_civ);
                        logoView.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.wave_background_orange_large));
                        coContainer.addView(itemLayout);
                        coContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new IntentJumpTool(getContext(),MyCoActivity.class,0).jump();
                            }
                        });
                    }
                }else{
                    emptyCoText.setVisibility(View.VISIBLE);
                }
            }
        };
        //设置统计数字
        coCountText = (TextView) coll.findViewById(R.id.my_co_count_tv);
        liveCountText = (TextView) livell.findViewById(R.id.my_live_count_tv);
        likeCountText = (TextView) likell.findViewById(R.id.my_like_count_tv);
        countLabels = new ArrayList<>();
        countLabels.add(coCountText);
        countLabels.add(liveCountText);
        countLabels.add(likeCountText);
        // cardManager is the shared instance from ToastHelper.getInstance; it gets the three
        // labels in co, live, like order, the count data and the loader above.
        cardManager = ToastHelper.getInstance(getContext());
        cardManager.setCountLabels(countLabels);
        // The cast needs the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        cardManager.setCountData(((MainActivity) getActivity()).personData.getCountData());
        cardManager.setCoListLoader(coListLoader);
        cardManager.loadCounts(4);

        certifyLayout = (LinearLayout) findView(R.id.certify_layout_ll);
        // Paints the certification badge; its final parameters let the click listener inside
        // capture the state and bean for later use.
        certifyUpdater = new CertifyCallback() {
            @Override
            public void onCertifyLoaded(final Integer certifyState, final YzUserCerBean bean) {
                // The result may arrive after the fragment has detached, when getContext() returns
                // null; then nothing is updated, not even CertifyStateHolder.
                if(getContext()!=null) {
                    Log.e("yzxy","permission_init");
                    CertifyStateHolder.getInstance().setCertifyState(certifyState);
                    ImageView certifyImage = (ImageView) certifyLayout.findViewById(R.id.person_certify_icon_iv);
                    TextView certifyTip = (TextView) certifyLayout.findViewById(R.id.person_certify_tip_tv);
                    // Two states give the gray badge with different tips; every other value,
                    // including unknown ones, shows the blue badge and the certified tip.
                    if (certifyState == YzUserCerBean.CERTIFICATE_STATE_NO_FIND) {
                        certifyImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bottom_circle_gray));
                        certifyTip.setText("尚未认证");
                    } else if (certifyState == YzUserCerBean.CERTIFICATE_STATE_CHECK) {
                        certifyImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bottom_circle_gray));
                        certifyTip.setText("认证审核");
                    } else {
                        certifyImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bottom_cir_blue));
                        certifyTip.setText("通过认证");
                    }
                    //设置按钮动作，跳转至认证界面
                    certifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //用于跳转的intent
                            Intent certifyIntent = new Intent();
                            certifyIntent.putExtra("certifyState", certifyState);
                            // The bean's update time is passed only for states of 1 and up; for
                            // lower states the bean is not read at all.
                            if (certifyState >= 1) {
                                certifyIntent.putExtra("certifydate", bean.getUpdatedAt());
                            }
                            // The group name is taken from groupText at click time, so it is
                            // whatever that view shows then; an empty text adds no extra.
                            if (groupText.getText().toString().length() != 0) {
                                certifyIntent.putExtra("groupName", groupText.getText().toString());
                            }
                            certifyIntent.setClass(getContext(), UserCertifyActivity.class);
                            startActivity(certifyIntent);
                        }
                    });
                    //设置可见
                    certifyLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        groupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the current user at click time and passes its group's objectId under
                // group_id_intent_tag, so this needs a signed-in user with a group set.
                new IntentJumpTool(getContext(),GroupIndetailActivity.class,0).jump("group_id_intent_tag",BmobUser.getCurrentUser(getContext(),YZUserBean.class).getUserGroup().getObjectId());
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Fills the profile views from the given user; avatar and group are loaded by the user's own
     * methods, and location and school are joined with two spaces.
     */
    public void showUser(YZUserBean yzUser){
        yzUser.loadUserIcon(avatarView,iconLoader,iconOptions,getContext());
        nameText.setText(yzUser.displayUserName());
        introText.setText(yzUser.displayUserIntro());
        locationText.setText(yzUser.displayUserLoc()+"  "+yzUser.displayUserUni());
        yzUser.loadUserGroup(groupText,getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide is asked to show on every resume, before the signed-in check.
        guideHelper.show();
        // Re-read on each resume so the page shows the latest stored user whenever it returns to
        // the front.
        currentUser=BmobUser.getCurrentUser(getContext(),YZUserBean.class);
        // Only a signed-in user is shown, and for that user the certification state is queried
        // again on every resume.
        if(currentUser!=null){
            showUser(currentUser);
            //每次显示Fragment时更新是否认证的状态
            certifyUpdater.queryCertifyState(getContext(),BmobUser.getCurrentUser(getContext(),YZUserBean.class));
        }
    }
}
