/*
 * Inflates a layout into this view and shows or hides its root panel by changing that panel's
 * visibility. Hiding uses GONE, so the panel also gives up its space in the parent.
 */
package com.prirotor.yunzanxy.yzView.simpleSearchTipsView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.prirotor.yunzanxy.R;

/**
 * Compound view that shows or hides a search-tips panel; the panel comes from the XML layout,
 * which both constructors inflate.
 */
public class YzView_SimpleSearchTips extends RelativeLayout {
    RelativeLayout sim_search_tips_root_rl;
    public YzView_SimpleSearchTips(Context context) {
        this(context, null);
    }

    public YzView_SimpleSearchTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated root as a child of this view, which lets the next
        // findViewById on this view find the panel.
        LayoutInflater.from(context).inflate(R.layout.yz_erv_search_tips_view, this, true);
        sim_search_tips_root_rl = (RelativeLayout) findViewById(R.id.sim_search_tips_root_rl);
    }

    public void hideTips() {
        // Visibility is checked first, so a repeated call leaves the view as it is.
        if (sim_search_tips_root_rl.getVisibility() == VISIBLE) {
            sim_search_tips_root_rl.setVisibility(GONE);
        }
    }

    public void showTips() {
        if (sim_search_tips_root_rl.getVisibility() != VISIBLE) {
            sim_search_tips_root_rl.setVisibility(VISIBLE);
        }
    }
}
