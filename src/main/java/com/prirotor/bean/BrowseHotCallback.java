/*
 * Receives the trimmed object fetched by ActivityBean.loadBrowseAndHot and shows its browse and
 * hot counts in the two given text views.
 */
package com.prirotor.bean;

import android.content.Context;
import android.widget.TextView;

import com.prirotor.callback.ObjectCallback;

class BrowseHotCallback extends ObjectCallback {
    final ActivityBean bean;
    final TextView hotView;
    final TextView browseView;

    BrowseHotCallback(Context context, ActivityBean activityBean, TextView browse, TextView hot) {
        super(context);
        this.bean=activityBean;
        this.browseView=browse;
        this.hotView=hot;
    }

    /**
     * Appending an empty string prints a null count as the text null rather than throwing.
     */
    public void showStats(ActivityBean object) {
        browseView.setText(object.getActivityBrowse()+"");
        hotView.setText(object.getActivityHot()+"");
    }

    @Override
    public void onSuccess(Object o) {
        showStats((ActivityBean) o);
    }
}
