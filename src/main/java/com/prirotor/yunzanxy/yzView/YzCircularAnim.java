/*
 * Covers the activity with a full-screen image that grows from the centre of a trigger view.
 * FullActivityBuilder holds the activity, the trigger view and the colour or image. go() adds the
 * cover to the decor view, scales it from zero to full size, calls the listener and removes the
 * cover after a further delay. When the system has animators switched off, the listener is called
 * at once and no cover is added.
 */
package com.prirotor.yunzanxy.yzView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Spreads a colour or image from a view over the whole activity, then reports the end; the cover
 * is taken away a moment later (by then the next screen is usually on top).
 */
public class YzCircularAnim {

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * Both values are milliseconds: 400 for the growth and 1000 before the cover is removed.
     */
    private static final long DURATION = 400;
    private static final long COVER_REMOVE_DELAY = 1000;

    public static FullActivityBuilder fullActivity(Activity activity, View triggerView) {
        return new FullActivityBuilder(activity, triggerView);
    }

    public static class FullActivityBuilder {
        private final Activity activity;
        private final View triggerView;
        /**
         * Defaults to plain white when no colour or image resource is given.
         */
        private int colorOrImageRes = android.R.color.white;

        FullActivityBuilder(Activity activity, View triggerView) {
            this.activity = activity;
            this.triggerView = triggerView;
        }

        public FullActivityBuilder colorOrImageRes(int colorOrImageRes) {
            this.colorOrImageRes = colorOrImageRes;
            return this;
        }

        public void go(final OnAnimationEndListener listener) {
            // With animations switched off there is nothing to show: report the end at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !ValueAnimator.areAnimatorsEnabled()) {
                listener.onAnimationEnd();
                return;
            }
            final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            final ImageView cover = new ImageView(activity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cover.setImageResource(colorOrImageRes);
            // Added to the decor view so the cover lies above the whole activity content.
            decorView.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Grow the cover from the trigger view's centre.
            int[] triggerLocation = new int[2];
            int[] decorLocation = new int[2];
            triggerView.getLocationInWindow(triggerLocation);
            decorView.getLocationInWindow(decorLocation);
            // The pivot is the trigger view's centre in decor coordinates. For example, a 40×20
            // view at (100, 300) with the decor at (0, 0) gives a pivot of (120, 310).
            cover.setPivotX(triggerLocation[0] - decorLocation[0] + triggerView.getWidth() / 2f);
            cover.setPivotY(triggerLocation[1] - decorLocation[1] + triggerView.getHeight() / 2f);
            // Starting at zero scale makes the cover appear to grow out of that point.
            cover.setScaleX(0f);
            cover.setScaleY(0f);
            cover.animate().scaleX(1f).scaleY(1f).setDuration(DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The listener runs before the cover is removed, so it can start the
                            // next screen while the cover still hides the old one.
                            listener.onAnimationEnd();
                            // The removal is posted on the cover itself and runs 1000 ms after the
                            // end.
                            cover.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    decorView.removeView(cover);
                                }
                            }, COVER_REMOVE_DELAY);
                        }
                    }).start();
        }
    }
}
