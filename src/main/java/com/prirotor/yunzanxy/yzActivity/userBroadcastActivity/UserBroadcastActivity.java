/*
 * Lists the user's broadcast messages above an empty/loading view, and lets the user open a
 * message or clear them all with undo. initUserInterface creates the views, the presenter and the
 * adapter. initLocalData and initNetData both use that adapter or presenter, so they need
 * initUserInterface to run first. initNetData uploads a timestamp and then requests the messages,
 * and the presenter answers through getUserBroadcastSucceed or getUserBroadcastError. onDestroy
 * may upload read status, depending on the adapter's state.
 */
package com.prirotor.yunzanxy.yzActivity.userBroadcastActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzBackUpAdapter_AppBroadcastMSG;
import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.BroadcastIntentGenerator;
import com.prirotor.yunzanxy.yzBean.AppBroadcastMsgBean;
import com.prirotor.yunzanxy.yzPresent.YzPresent_UserBroadcast;
import com.prirotor.yunzanxy.yzView.YzEmptyLoadingView;
import com.prirotor.yunzanxy.yzView.emptyRecyclerView.YzEmptyRecycleView;
import com.prirotor.yunzanxy.yzView.recyclerViewDecoration.YzRecyclerViewDecoration_Default;

import io.netopen.hotbitmapgg.library.adapter.EasyBaseRecycleViewAdapter;

import java.util.List;

import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator;

public class UserBroadcastActivity extends YzBaseActivity implements YzAcInterface_UserBroadcast {

    Toolbar toolbar_user_broadcast;
    RelativeLayout user_broadcast_rootview_rl;
    YzEmptyLoadingView user_broadcast_empty_loading_view;
    YzEmptyRecycleView user_broadcast_erv;

    YzPresent_UserBroadcast yzPresent_userBroadcast;
    YzBackUpAdapter_AppBroadcastMSG yzBackUpAdapter_appBroadcastMSG;


    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_broadcast);

        toolbar_user_broadcast = $(R.id.toolbar_user_broadcast);
        user_broadcast_rootview_rl = $(R.id.user_broadcast_rootview_rl);
        user_broadcast_empty_loading_view = $(R.id.user_broadcast_empty_loading_view);
        user_broadcast_erv = $(R.id.user_broadcast_erv);

        initToolbar();
        // A fixed size lets the RecyclerView skip re-measuring itself when its adapter contents
        // change.
        user_broadcast_erv.getYz_empty_rv().setHasFixedSize(true);
        user_broadcast_erv.getYz_empty_rv().setLayoutManager(new LinearLayoutManager(this));
        // The decoration is given VERTICAL to match the LinearLayoutManager's default orientation.
        user_broadcast_erv.getYz_empty_rv().addItemDecoration(new YzRecyclerViewDecoration_Default(this, LinearLayoutManager.VERTICAL));
        user_broadcast_erv.getYz_empty_rv().setItemAnimator(new OvershootInRightAnimator());
        // Removal and add animations share 350 ms, so clearing the list and undoing the clear
        // animate for the same length.
        user_broadcast_erv.getYz_empty_rv().getItemAnimator().setRemoveDuration(350);
        user_broadcast_erv.getYz_empty_rv().getItemAnimator().setAddDuration(350);

        yzPresent_userBroadcast = new YzPresent_UserBroadcast(this);
        // The adapter takes the inner RecyclerView and null as its second argument. Rows appear
        // only once getUserBroadcastSucceed calls clearAndAddAll.
        yzBackUpAdapter_appBroadcastMSG = new YzBackUpAdapter_AppBroadcastMSG(user_broadcast_erv.getYz_empty_rv(), null);
        // The adapter is set on the YzEmptyRecycleView wrapper, while the layout settings above go
        // to the inner RecyclerView.
        user_broadcast_erv.setAdapter(yzBackUpAdapter_appBroadcastMSG);
    }

    @Override
    public void initLocalData() {
        yzBackUpAdapter_appBroadcastMSG.setOnItemClickListener(new EasyBaseRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, EasyBaseRecycleViewAdapter.ClickableViewHolder clickableViewHolder) {
                // The clicked position is mapped back to its bean. BroadcastIntentGenerator turns
                // the bean into an Intent, with this activity as context, and that Intent is
                // started directly.
                AppBroadcastMsgBean appBroadcastMsgBean = yzBackUpAdapter_appBroadcastMSG.getItemBean(position);
                Intent intent = BroadcastIntentGenerator.generateIntentFromBc(appBroadcastMsgBean, UserBroadcastActivity.this);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initNetData() {
        // The loading view starts before the requests. Both presenter callbacks call
        // loadingFinish, so it stops whether the fetch succeeds or fails.
        user_broadcast_empty_loading_view.startLoading();
        // The timestamp upload is issued before the message fetch. Only the fetch reports back
        // through this activity's interface methods.
        yzPresent_userBroadcast.uploadUserBcTimeStamp();
        yzPresent_userBroadcast.getUserBroadcast();
    }

    private void initToolbar() {
        toolbar_user_broadcast.setTitle("我的消息");
        toolbar_user_broadcast.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(toolbar_user_broadcast);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the clear-all item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_ignore_noti, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so both handled cases report consumption; only the default branch sets it
        // to false.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
            }
            break;
            case R.id.menu_notification_ignore: {
                // Clearing runs only when rows exist. With getItemCount of 0, the item is still
                // consumed, but nothing is removed and no Snackbar appears.
                if (yzBackUpAdapter_appBroadcastMSG.getItemCount() > 0) {
                    // removeAll empties the list, and the Snackbar's undo action calls restoreData
                    // on the same adapter. Undo is offered only while the long Snackbar, anchored
                    // on the root layout, is showing.
                    yzBackUpAdapter_appBroadcastMSG.removeAll();
                    Snackbar.make(user_broadcast_rootview_rl, "撤销清空全部信息", Snackbar.LENGTH_LONG)
                            .setAction("撤销", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    yzBackUpAdapter_appBroadcastMSG.restoreData();
                                }
                            }).show();
                }
            }
            break;
            default:
                result = false;
        }
        return result;


    }

    @Override
    public void getUserBroadcastError(String errorString) {
        user_broadcast_empty_loading_view.loadingFinish();
        // On failure the list is left as it was and the error text is only logged.
        YzLogUtil.d("查找通知报错" + errorString);
    }

    @Override
    public void getUserBroadcastSucceed(List<AppBroadcastMsgBean> appBroadcastMsgBeans) {
        user_broadcast_empty_loading_view.loadingFinish();
        // clearAndAddAll replaces any current rows, so a repeated successful load does not
        // duplicate messages.
        yzBackUpAdapter_appBroadcastMSG.clearAndAddAll(appBroadcastMsgBeans);
    }

    @Override
    protected void onDestroy() {
        // Read status is uploaded only when the adapter reports getDataDeletable, and this runs
        // before super.onDestroy.
        if (yzBackUpAdapter_appBroadcastMSG.getDataDeletable()){
            yzPresent_userBroadcast.uploadUserBcRead();
        }
        super.onDestroy();
    }
}
