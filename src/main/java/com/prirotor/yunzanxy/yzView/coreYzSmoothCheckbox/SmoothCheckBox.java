/*
 * Draws a round check box on the canvas and keeps its checked state. A click goes through
 * performClick to toggle and then setChecked, which redraws the view and tells the listener.
 * setCheckedNoListener changes the state and redraws without telling the listener. The bind text
 * is only stored and handed back, so a listener can tell several boxes apart. onDraw reads
 * mChecked on every frame, so each state change needs the invalidate() that follows it.
 */
package com.prirotor.yunzanxy.yzView.coreYzSmoothCheckbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.prirotor.yunzanxy.R;

/**
 * A round check box: a grey ring when unchecked, a filled circle with a white tick when checked.
 * A click toggles it. It can carry a text (the bind text) that its listener reads back.
 */
public class SmoothCheckBox extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private boolean mChecked;
    private String bindText;
    private OnCheckedChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTickPath = new Path();
    /**
     * Read once, in the constructor, from the primary colour resource; later theme changes don't
     * reach it.
     */
    private final int mCheckedColor;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCheckedColor = ContextCompat.getColor(context, R.color.primary);
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public void setBindText(String bindText) {
        this.bindText = bindText;
    }

    public String getBindText() {
        return bindText;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the value it already has does nothing: no redraw and no listener call, so the
        // listener hears only real changes.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    /**
     * Changes the state without telling the listener.
     */
    public void setCheckedNoListener(boolean checked) {
        // Unlike setChecked, this assigns and redraws even when the value is unchanged.
        mChecked = checked;
        invalidate();
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean performClick() {
        // Toggling before super means an OnClickListener run by super already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is 22dp, for example 44px at density 2. resolveSize keeps it unless the
        // parent's spec is EXACTLY or a smaller AT_MOST.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // The circle sits 2px inside half the shorter side so the ring's stroke is not clipped at
        // the edges. For a 44px view the radius is 20 and the stroke is max(2, 2.5) = 2.5.
        float radius = Math.min(w, h) / 2f - 2;
        float stroke = Math.max(2f, radius / 8f);
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mCheckedColor);
            canvas.drawCircle(w / 2f, h / 2f, radius, mPaint);
            mTickPath.reset();
            // The tick's three points are fractions of the radius around the centre: left middle,
            // low point just left of centre, then upper right.
            mTickPath.moveTo(w / 2f - radius * 0.5f, h / 2f);
            mTickPath.lineTo(w / 2f - radius * 0.1f, h / 2f + radius * 0.4f);
            mTickPath.lineTo(w / 2f + radius * 0.5f, h / 2f - radius * 0.35f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(Color.WHITE);
            canvas.drawPath(mTickPath, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(Color.LTGRAY);
            canvas.drawCircle(w / 2f, h / 2f, radius, mPaint);
        }
    }
}
