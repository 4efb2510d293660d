package com.prirotor.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prirotor.preference.PreferenceHelper;

import java.util.List;

/**
 * A first-time guide over the given views, one after another; after the last one the preference
 * key is set. A guide image is shown and a tap hides it; a page part (a RelativeLayout) gets a
 * tinted cover that a tap removes.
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
            // A wrap_content target in a scroll view has no height to match: the cover takes its part's.
            View part = ((ViewGroup) target).getChildAt(0);
            if (part.getId() == View.NO_ID) {
                part.setId(View.generateViewId());
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_TOP, part.getId());
            params.addRule(RelativeLayout.ALIGN_BOTTOM, part.getId());
            ((ViewGroup) target).addView(guide, params);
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
