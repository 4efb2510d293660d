package com.prirotor.yunzanxy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;

import com.prirotor.bean.YZUserBean;

/**
 * Opens the club settings for the club page's club (result 600 reloads the page); only for the
 * club's own members, as with the plan editor.
 */
class GroupInfoClickListener implements View.OnClickListener {
    final Activity activity;

    GroupInfoClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String groupId = activity.getIntent().getStringExtra("group_id_intent_tag");
        YZUserBean user = BmobUser.getCurrentUser(activity, YZUserBean.class);
        if (user.getUserGroup() != null && user.getUserGroup().getObjectId().equals(groupId)) {
            Intent intent = new Intent(activity, GroupSettingActivity.class);
            intent.putExtra("group_id_intent_tag", groupId);
            activity.startActivityForResult(intent, 600);
        } else {
            Toast.makeText(activity, "无权修改该社团的资料", Toast.LENGTH_SHORT).show();
        }
    }
}
