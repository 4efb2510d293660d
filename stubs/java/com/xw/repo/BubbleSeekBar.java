// Stand-in for BubbleSeekBar: a SeekBar (android:max sets its range) that shows its value in a bubble above the thumb
// while the user drags it, and reports the user's changes, the value on release and the final value.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    public interface OnProgressChangedListener {
        void onProgressChanged(int progress, float progressFloat);

        void getProgressOnActionUp(int progress, float progressFloat);

        void getProgressOnFinally(int progress, float progressFloat);
    }

    private OnProgressChangedListener listener;
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean tracking;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        bubblePaint.setColor(0xFF1E88E5);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        // room above the bar for the bubble
        setPadding(getPaddingLeft(), getPaddingTop() + (int) (28 * density), getPaddingRight(), getPaddingBottom());
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) listener.onProgressChanged(progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                invalidate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                invalidate();
                if (listener == null) return;
                listener.getProgressOnActionUp(getProgress(), getProgress());
                listener.getProgressOnFinally(getProgress(), getProgress());
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tracking) {
            String value = String.valueOf(getProgress());
            float half = textPaint.measureText(value) / 2 + 8 * density;
            float x = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().centerX();
            x = Math.max(half, Math.min(getWidth() - half, x));
            canvas.drawRoundRect(x - half, 2 * density, x + half, 26 * density, 12 * density, 12 * density, bubblePaint);
            canvas.drawText(value, x, 19 * density, textPaint);
        }
    }

    /** The bubble is drawn by the bar itself, so there is no floating window to move. */
    public void correctOffsetWhenContainerOnScrolling() {
    }
}
