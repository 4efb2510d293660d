package com.prirotor.g;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.DeleteListener;

import com.prirotor.bean.LiveBean;
import com.prirotor.bean.LiveItemBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.common.BaseUpdateListener;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.LiveInDetailActivity;
import com.prirotor.yunzanxy.LiveSubmitActivity;

import net.cachapa.expandablelayout.ExpandableLinearLayout;

/**
 * The live detail page's session: the live handed in (extra "live", a LiveBean with its
 * cooperation's group, activity and publisher) or its id (extra "liveid"), the user, and the
 * publisher's tools while the live goes on: post an item (LiveSubmitActivity, request 5007), end
 * the live (the step button in the box), delete an item (long press).
 */
public abstract class LiveSession {
    final LiveInDetailActivity activity;
    final Context context;
    LiveBean live;
    String liveId;
    YZUserBean user;
    ExpandableLinearLayout box;

    public LiveSession(LiveInDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public abstract void showStepOn();

    public abstract void showStepOff();

    public void init() {
        live = (LiveBean) activity.getIntent().getSerializableExtra("live");
        liveId = live != null ? live.getObjectId() : activity.getIntent().getStringExtra("liveid");
        user = BmobUser.getCurrentUser(context, YZUserBean.class);
    }

    public LiveBean getLive() {
        return live;
    }

    public String getLiveId() {
        return liveId;
    }

    public YZUserBean getUser() {
        return user;
    }

    /** The box with the step button; it stays closed unless the publisher may end the live. */
    public void bind(ExpandableLinearLayout box) {
        this.box = box;
    }

    /** The publisher's action view: posts an item; the box opens to end the live. */
    public void bind(final View actionView) {
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LiveSubmitActivity.class);
                intent.putExtra("liveid", liveId);
                activity.startActivityForResult(intent, 5007);
            }
        });
        showStepOff();
        box.expand();
        activity.stateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveBean change = new LiveBean();
                change.setLiveState(LiveBean.LIVE_STATE_FINISH);
                change.update(context, liveId, new BaseUpdateListener(context) {
                    @Override
                    public void onSuccess() {
                        showStepOn();
                        // the ended state, as the page shows it when opened again
                        activity.stateText.setTextColor(ContextCompat.getColor(context, R.color.yzxy_colorGreen));
                        activity.stateText.setText(change.displayLiveState(LiveBean.LIVE_STATE_FINISH));
                        box.collapse();
                        actionView.setVisibility(View.GONE);
                        Toast.makeText(context, "直播已结束", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /** The publisher's item list: a long press deletes an item after asking. */
    public void bind(ListView list) {
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final LiveItemBean item = activity.itemAdapter.items.get(position);
                new AlertDialog.Builder(activity)
                        .setMessage("删除这条直播动态?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteItem(item);
                            }
                        })
                        .show();
                return true;
            }
        });
    }

    void deleteItem(final LiveItemBean item) {
        item.delete(context, new DeleteListener() {
            @Override
            public void onSuccess() {
                activity.itemAdapter.items.remove(item);
                activity.itemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(context, "删除失败 : " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
