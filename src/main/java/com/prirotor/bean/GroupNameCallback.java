/*
 * Puts a fetched group's name into the TextView given at construction once the group query
 * succeeds.
 */
package com.prirotor.bean;

import android.content.Context;
import android.widget.TextView;

import com.prirotor.callback.ObjectCallback;

class GroupNameCallback extends ObjectCallback<GroupBean> {

    final YZUserBean owner;
    final TextView nameView;

    GroupNameCallback(YZUserBean owner, Context context, TextView nameView) {
        super(context);
        this.owner = owner;
        this.nameView = nameView;
    }

    /**
     * Displays the name of the fetched group, so the query must request the groupName field.
     */
    public void showGroupName(GroupBean groupBean) {
        nameView.setText(groupBean.getGroupName());
    }

    @Override
    public void onSuccess(GroupBean groupBean) {
        showGroupName(groupBean);
    }
}
