/*
 * Attaches a SlidingMenu to the activity and forwards its open and close toggles to the subclass.
 * The toggle listener is registered in init, so onSlideOpen and onSlideClose are only called after
 * init has run.
 */
package com.prirotor.common;

import android.app.Activity;

import com.prirotor.slidingmenu.lib.SlidingMenu;

/**
 * Puts the side menu over the activity and reports when it opens and closes.
 */
public abstract class SlideMenuListener {
    final SlidingMenu slidingMenu;
    final Activity activity;

    public SlideMenuListener(SlidingMenu slidingMenu, Activity activity) {
        this.slidingMenu = slidingMenu;
        this.activity = activity;
    }

    public abstract void onSlideOpen();

    public abstract void onSlideClose();

    public void init() {
        slidingMenu.attachToActivity(activity);
        slidingMenu.setOnToggleListener(new SlidingMenu.OnToggleListener() {
            @Override
            public void onToggle(boolean open) {
                // The toggle's flag selects the hook: true calls onSlideOpen and false calls
                // onSlideClose.
                if (open) {
                    onSlideOpen();
                } else {
                    onSlideClose();
                }
            }
        });
    }

    /**
     * Opens or closes the menu, whichever it is not.
     */
    public void toggle() {
        slidingMenu.toggle();
    }
}
