/*
 * The state TextView is made on first use inside the container and found again by its tag, the
 * LoadingStateHelper class object, so later calls reuse it and only change its text. showState
 * writes a code's text and hides the content. showList only hides that text view and shows the
 * content, so it also works if no state was ever shown.
 */
package com.prirotor.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Swaps a content view for a state text shown in a container, and back; the container itself stays
 * (it may hold the content or a button). The show and restore methods are one each under the names
 * the screens use.
 */
public class LoadingStateHelper {
    final Context context;

    public LoadingStateHelper(Context context) {
        this.context = context;
    }

    /**
     * Codes 10 and 11 share one text, and any code without a case, such as 3 or 5, yields an empty
     * string, so the state view is still shown but blank.
     */
    static String stateText(int code) {
        switch (code) {
            case 1:
                return "暂无同城活动";
            case 2:
                return "暂无合作";
            case 4:
                return "暂无收藏";
            case 6:
                return "没有找到相关结果";
            case 7:
                return "正在搜索…";
            case 8:
                return "输入关键字开始搜索";
            case 9:
                return "暂无社团简介";
            case 10:
            case 11:
                return "暂无活动安排";
            default:
                return "";
        }
    }

    public void showState(View content, ViewGroup container, int code) {
        // findViewWithTag searches the container and its descendants, so the view added on an
        // earlier call is found here instead of a second one being added.
        TextView stateView = (TextView) container.findViewWithTag(LoadingStateHelper.class);
        if (stateView == null) {
            stateView = new TextView(context);
            stateView.setTag(LoadingStateHelper.class);
            stateView.setGravity(Gravity.CENTER);
            // setPadding takes raw pixels, so this gap does not scale with screen density.
            stateView.setPadding(0, 48, 0, 48);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The params are RelativeLayout ones, so the centring rule only takes effect when the
            // container is a RelativeLayout.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.addView(stateView, params);
        }
        stateView.setText(stateText(code));
        stateView.setVisibility(View.VISIBLE);
        // The container is forced visible because it may have been hidden together with the
        // content; showList never hides it again.
        content.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    public void showEmpty(View content, ViewGroup container, int code) {
        showState(content, container, code);
    }

    public void setEmptyView(View content, View container, int code) {
        // The container is cast to ViewGroup, so passing a plain View here throws a
        // ClassCastException.
        showState(content, (ViewGroup) container, code);
    }

    /**
     * Static because it needs no context; if no state view was ever added, it only makes the
     * content visible.
     */
    public static void showList(View content, ViewGroup container) {
        View stateView = container.findViewWithTag(LoadingStateHelper.class);
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
        content.setVisibility(View.VISIBLE);
    }

    public void showContent(View content, ViewGroup container) {
        showList(content, container);
    }

    public void hideEmptyView(View content, View container) {
        showList(content, (ViewGroup) container);
    }

    public void hide(View content, ViewGroup container) {
        showList(content, container);
    }
}
