package com.prirotor.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prirotor.preference.PreferenceHelper;

import java.util.List;

/**
 * A first-time guide over the given views, one after another; after the last one the preference
 * key is set. A guide image is shown and a tap hides it; a page part (a layout) gets a tinted
 * cover that a tap removes.
 */
public class GuidePageHelper {
    final List<View> guideViews;
    final Context context;
    final String prefKey;
    boolean running;

    public GuidePageHelper(List<View> guideViews, Context context, String prefKey) {
        this.guideViews = guideViews;
        this.context = context;
        this.prefKey = prefKey;
    }

    public void show() {
        if (!running && !PreferenceHelper.getInstance().getPreferences(context).getBoolean(prefKey, false)) {
            running = true;
            showStep(0);
        }
    }

    public void showGuide() {
        show();
    }

    void showStep(final int index) {
        if (index == guideViews.size()) {
            PreferenceHelper.getInstance().getEditor(context).putBoolean(prefKey, true).commit();
            return;
        }
        final View target = guideViews.get(index);
        final View guide;
        if (target instanceof ViewGroup) {
            guide = new View(context);
            guide.setBackgroundColor(0x6633B5E5);
            ((ViewGroup) target).addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            guide = target;
            guide.setVisibility(View.VISIBLE);
        }
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guide == target) {
                    guide.setVisibility(View.GONE);
                } else {
                    ((ViewGroup) target).removeView(guide);
                }
                showStep(index + 1);
            }
        });
    }
}
