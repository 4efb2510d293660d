// Stand-in for ExpandIcon: a chevron that bends from pointing down (MORE, fraction 0) through flat (0.5) to pointing up (LESS, 1).
package com.github.zagum.expandicon;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Reads nothing from attrs: the grey colour, the stroke width and the 200 ms animation are fixed
 * here, while the library lets XML attributes set the colour and the animation duration.
 */
public class ExpandIconView extends View {
    public static final int MORE = 0;
    public static final int LESS = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction;
    private float target;
    private ValueAnimator animator;

    public ExpandIconView(Context context) {
        this(context, null);
    }

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF757575);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setFraction(float fraction, boolean animate) {
        fraction = Math.max(0f, Math.min(1f, fraction));
        target = fraction;
        if (animator != null) animator.cancel();
        if (!animate) {
            this.fraction = fraction;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(this.fraction, fraction);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ExpandIconView.this.fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setState(int state, boolean animate) {
        setFraction(state == LESS ? 1f : 0f, animate);
    }

    /** From MORE to LESS or back, judged by the fraction last aimed at. */
    public void switchState(boolean animate) {
        setState(target > 0.5f ? MORE : LESS, animate);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + paint.getStrokeWidth();
        float right = getWidth() - getPaddingRight() - paint.getStrokeWidth();
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float mid = top + height / 2;
        float bend = (0.5f - fraction) * height / 2;
        float cx = (left + right) / 2;
        canvas.drawLine(left, mid - bend, cx, mid + bend, paint);
        canvas.drawLine(cx, mid + bend, right, mid - bend, paint);
    }
}
