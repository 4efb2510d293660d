/*
 * Draws an image twice on each frame: once faint over its whole bounds, then at full opacity
 * clipped to the area below a sine-shaped water line. The fill height comes from level (0 to 1)
 * and the wave's horizontal shift from phase. In indeterminate mode a repeating animator drives
 * both fields. draw() starts the animator, and setIndeterminate(false) or hiding the drawable
 * cancels it. Color filters go to the wrapped image.
 */
package com.prirotor.yunzanxy.yzView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.animation.LinearInterpolator;

/**
 * A loading drawable: the given image drawn faint, and filled up to a moving wave line in full
 * colour. In indeterminate mode the water rises again and again while the drawable is shown.
 */
public class YzWaveLoadingView extends Drawable {

    /**
     * Alpha for the faint, unfilled layer, on the 0 to 255 scale.
     */
    private static final int FAINT_ALPHA = 60;

    private final Drawable image;
    private final Path wavePath = new Path();
    private final ValueAnimator animator;
    /**
     * Fraction of the height that is filled; 0.5 until the animator changes it.
     */
    private float level = 0.5f;
    private float phase = 0f;
    private boolean indeterminate;

    public YzWaveLoadingView(Context context, @DrawableRes int imageRes) {
        // mutate() gives this drawable its own copy of the image state, so the alpha changes made
        // while drawing stay local.
        image = ContextCompat.getDrawable(context, imageRes).mutate();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                level = fraction;
                // Over each 2000 ms cycle, level rises from 0 to 1 while phase goes from 0 to 4π,
                // so the wave shifts by two full periods per cycle.
                phase = (float) (fraction * 4 * Math.PI);
                invalidateSelf();
            }
        });
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        // Only stopping happens here. Starting is left to draw(), and a cancel leaves level at its
        // last value.
        if (!indeterminate) {
            animator.cancel();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The animation starts only once the drawable is really drawn.
        if (indeterminate && isVisible() && !animator.isStarted()) {
            animator.start();
        }
        Rect bounds = getBounds();
        image.setBounds(bounds);
        image.setAlpha(FAINT_ALPHA);
        image.draw(canvas);

        // Example: bounds from 0 to 200 with level 0.25 give a water line at y = 150, with a wave
        // amplitude of 4% of the height, here 8 pixels.
        float waterY = bounds.bottom - level * bounds.height();
        float amplitude = bounds.height() * 0.04f;
        wavePath.reset();
        wavePath.moveTo(bounds.left, bounds.bottom);
        // Samples every 4 pixels. If the last sample falls short of the right edge, the following
        // lineTo still closes the shape at the bottom right.
        for (int x = bounds.left; x <= bounds.right; x += 4) {
            // One full sine period spans the width. Math.max(1, ...) keeps the division safe when
            // the bounds have zero width.
            double angle = phase + 2 * Math.PI * (x - bounds.left) / Math.max(1, bounds.width());
            wavePath.lineTo(x, waterY + (float) (amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(bounds.right, bounds.bottom);
        wavePath.close();

        // save and restore limit the clip to the full-colour pass.
        canvas.save();
        canvas.clipPath(wavePath);
        // Alpha goes back to full here because the faint pass above changed it on the same image.
        image.setAlpha(255);
        image.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        // Hiding stops the animator; draw() starts it again once the drawable is visible and
        // indeterminate.
        if (!visible) {
            animator.cancel();
        }
        return changed;
    }

    @Override
    public int getIntrinsicWidth() {
        return image.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return image.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Passed straight to the wrapped image, which does all the drawing.
        image.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
