/*
 * Subclasses override only onStart or onEnd, both empty by default, so implementing one of them is
 * enough; repeat events stop here and are not passed on.
 */
package com.prirotor.j;

import android.view.animation.Animation;

/**
 * AnimationListener that hands on only the start and the end.
 */
public abstract class AnimationAdapterListener implements Animation.AnimationListener {

    public void onStart(Animation animation) {
    }

    public void onEnd(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        onStart(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        onEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
