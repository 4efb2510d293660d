/*
 * Shows the details of one activity (event). initViews builds the title bar around the content
 * layout and binds the views, the current user and an ActivityPresenter into fields. loadData then
 * takes the ActivityBean from the launching Intent and asks the presenter to load. The presenter
 * is only created in initViews, so loadData must run after it. The presenter is paused in onStop
 * and released in onDestroy.
 */
package com.prirotor.yunzanxy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.like.LikeButton;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.prirotor.base.BaseActivity;
import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.g.ActivityPresenter;
import com.prirotor.n.TitleBarHelper;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

/**
 * 活动详情 activity , 为用户展示活动的详细情况.
 * <p>
 * 活动对象作为序列化对象传进来.
 * <p>
 * 进入 AcInDetailActivity 后,将会开始初始化页面,初始化完毕后,调用 ActivityPresenter 来加载活动详情.
 */
public class AcInDetailActivity extends BaseActivity {
    TitleBarHelper toolbarHelper;

    /**
     * Assigned in loadData from the Intent extra. It stays null until then, and also when the
     * extra is missing.
     */
    public ActivityBean activityBean;//当前的活动对象


    public LinearLayout dateLayout;//显示时间的 layout
    public LinearLayout placeLayout;//显示地点的 layout

    public TextView dateView;//活动的时间
    public TextView titleView;//活动的主题
    public TextView joinCountView;//参加的人数
    public TextView placeView;//活动地点

    public ImageView coverImage;//活动的封面

    public TextView startTimeView;//开始时间显示
    public TextView endTimeView;//结束时间显示
    public TextView durationView;//活动的持续的时间

    public ExpandableTextView descriptionView;//活动描述

    public TextView organizerView;//活动的主办方

    public LikeButton likeButton;//收藏按钮

    public CircularProgressButton joinButton;//参加活动按钮

    ActivityPresenter presenter;

    /**
     * Read once in initViews from Bmob's cached login, so a login change made while this screen is
     * open is not picked up here.
     */
    public YZUserBean currentUser;//当前的用户

    public RelativeLayout progressLayout;//进度条/请求结果反馈 layout;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        toolbarHelper = new TitleBarHelper(this);
        toolbarHelper.initTitleBar(this , "活动详情" , R.layout.activity_ac_in_detail , 3);

        currentUser = BmobUser.getCurrentUser(this, YZUserBean.class);

        descriptionView = (ExpandableTextView) findView(R.id.ac_in_description);

        titleView = (TextView) findView(R.id.ac_in_title);
        dateView = (TextView) findView(R.id.ac_in_date_text);

        dateLayout = (LinearLayout) findView(R.id.ac_in_date_click);
        placeLayout = (LinearLayout) findView(R.id.ac_in_place_click);

        // Searched inside dateLayout rather than the whole window, so it resolves to the
        // ac_row_text child of that row. placeView is found the same way inside placeLayout.
        joinCountView = (TextView) dateLayout.findViewById(R.id.ac_row_text);
        placeView = (TextView) placeLayout.findViewById(R.id.ac_row_place_text);

        coverImage = (ImageView) findView(R.id.ac_in_cover);

        startTimeView = (TextView) findView(R.id.ac_in_detailed_start_time);
        endTimeView = (TextView) findView(R.id.ac_in_detailed_end_time);
        durationView = (TextView) findView(R.id.ac_in_detailed_duration);

        organizerView = (TextView) findView(R.id.ac_in_organizer);
        likeButton = (LikeButton) findView(R.id.ac_in_likeButton);

        joinButton = (CircularProgressButton) findView(R.id.ac_in_joinButton);
        joinButton.setIndeterminateProgressMode(true);

        // The presenter is handed this activity, and the view fields above are public, so it can
        // reach them directly.
        presenter = new ActivityPresenter(this , this);

        progressLayout = (RelativeLayout) findView(R.id.ac_in_progressGroup);
    }

    @Override
    public void loadData() {

        Intent intent = getIntent();
        // The caller must put a Serializable ActivityBean under the key "activity". A missing
        // extra yields null, and an object of another type fails the cast with ClassCastException.
        activityBean = (ActivityBean) intent.getSerializableExtra("activity");
        presenter.load();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping only pauses the presenter, because a stopped activity can come back to the
        // foreground; the final release waits for onDestroy.
        presenter.pause();
    }

}
