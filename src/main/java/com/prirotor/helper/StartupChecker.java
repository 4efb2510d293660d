/*
 * Two flags gate the entrance image: startGuide sets started and wires the pager,
 * onPermissionsReady sets ready. Both paths end in showEntrance, which also needs the last page
 * and an image not yet visible, so they may arrive in either order. A tap on the image only calls
 * onGuideFinished; finishGuide, which stores the preference so needsGuide turns false, is a
 * separate call.
 */
package com.prirotor.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.prirotor.preference.PreferenceHelper;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.WelcomeActivity;

/**
 * First-run guide of the start screen: guide pages in its viewPager; on the last page, once the
 * permissions are granted, imageWelcome fades in and a tap on it ends the guide.
 */
public abstract class StartupChecker {
    /**
     * needsGuide reads and finishGuide writes this key; while it is absent or false the guide is
     * still due.
     */
    static final String GUIDE_KEY = "yxzy_sp_welcome_first_guide_page";
    /**
     * One pager page per colour: getCount and the last-page check both follow this array's length.
     */
    static final int[] PAGE_COLORS = {Color.rgb(0x1E, 0x88, 0xE5), Color.rgb(0x43, 0xA0, 0x47),
            Color.rgb(0xFB, 0x8C, 0x00)};
    final WelcomeActivity activity;
    final Context context;
    boolean started;
    boolean ready;

    public StartupChecker(Activity activity, Context context) {
        // The cast means the activity passed must be a WelcomeActivity, or construction fails with
        // a ClassCastException.
        this.activity = (WelcomeActivity) activity;
        this.context = context;
    }

    public abstract void onGuideFinished();

    public boolean needsGuide() {
        return !PreferenceHelper.getInstance().getPreferences(context).getBoolean(GUIDE_KEY, false);
    }

    public void startGuide() {
        started = true;
        activity.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_COLORS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain coloured View made on demand; returning the view itself
                // lets isViewFromObject compare by identity and lets destroyItem remove it.
                View page = new View(context);
                page.setBackgroundColor(PAGE_COLORS[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This runs on every page change; showEntrance ignores every page but the last.
                showEntrance();
            }
        });
        // It starts INVISIBLE, which keeps its layout space, so the visibility check in
        // showEntrance lets it fade in exactly once.
        activity.imageWelcome.setVisibility(View.INVISIBLE);
        activity.imageWelcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGuideFinished();
            }
        });
    }

    public void onPermissionsReady() {
        ready = true;
        // If this comes before startGuide, started is still false and nothing shows yet; a later
        // change to the last page shows the entrance.
        showEntrance();
    }

    public void finishGuide() {
        // commit writes the flag synchronously before returning.
        PreferenceHelper.getInstance().getEditor(context).putBoolean(GUIDE_KEY, true).commit();
    }

    void showEntrance() {
        // The visibility check keeps the fade from running twice when both triggers arrive on the
        // last page. Example: with three colours, the image appears only on page index 2.
        if (started && ready && activity.imageWelcome.getVisibility() != View.VISIBLE
                && activity.viewPager.getCurrentItem() == PAGE_COLORS.length - 1) {
            activity.imageWelcome.setVisibility(View.VISIBLE);
            activity.imageWelcome.startAnimation(AnimationUtils.loadAnimation(context, R.anim.welcome_anim_alpha));
        }
    }
}
