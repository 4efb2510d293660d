package com.prirotor.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prirotor.yunzanxy.R;

/**
 * A side menu over an activity's content below its title bar: a panel on the right over a dimmed
 * page; a tap on the dimmed part closes it.
 */
public class SlidingMenu extends FrameLayout {
    public interface OnToggleListener {
        void onToggle(boolean open);
    }

    final LinearLayout menuPanel;
    OnToggleListener listener;

    public SlidingMenu(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        setVisibility(GONE);
        menuPanel = new LinearLayout(context);
        menuPanel.setOrientation(LinearLayout.VERTICAL);
        menuPanel.setBackgroundColor(Color.WHITE);
        menuPanel.setClickable(true);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7f);
        addView(menuPanel, new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /** Below the page's title bar, so that its menu toggle stays in sight. */
    public void attachToActivity(Activity activity) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View titleBar = activity.findViewById(R.id.title_bar);
        params.topMargin = titleBar == null ? 0 : titleBar.getLayoutParams().height;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, params);
    }

    public void setOnToggleListener(OnToggleListener listener) {
        this.listener = listener;
    }

    public boolean isMenuShowing() {
        return getVisibility() == VISIBLE;
    }

    public void toggle() {
        boolean open = !isMenuShowing();
        setVisibility(open ? VISIBLE : GONE);
        if (listener != null) {
            listener.onToggle(open);
        }
    }
}
