// Stand-in for ExpandableLayout: the open/closed state of an expandable view, and its height animation.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.view.View;

class Expansion {
    private final View view;
    private float fraction;
    private boolean expanded;
    private ValueAnimator animator;

    /** Starts collapsed, and so gone. */
    Expansion(View view) {
        this.view = view;
        view.setVisibility(View.GONE);
    }

    boolean isExpanded() {
        return expanded;
    }

    void set(boolean expand, boolean animate) {
        expanded = expand;
        if (animator != null) animator.cancel();
        float target = expand ? 1f : 0f;
        if (!animate) {
            apply(target);
            return;
        }
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void apply(float f) {
        fraction = f;
        view.setVisibility(f == 0f ? View.GONE : View.VISIBLE);
        view.requestLayout();
    }

    /** The shown part of the full height. */
    int height(int fullHeight) {
        return Math.round(fullHeight * fraction);
    }
}
