/*
 * Draws a wind rose from a WindRoseDiagramAdapter: rings, a spoke at the start of each sector,
 * equal-angle sectors whose length is the item's share, and each name outside the outer ring.
 * getMaxRadius sets the size for both onDraw and onTouchEvent, so taps are tested against the
 * drawn rose. The setters only store a value and call invalidate(), and the next onDraw reads
 * them. A tap inside the outer ring is turned into a sector index by reversing the angle rule that
 * onDraw uses.
 */
package com.prirotor.yunzanxy.yzView.yzRoseDiagram;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wind rose: one equal sector per adapter item (clockwise from startAngle, 0 = top), each
 * reaching out as far as the item's share, over rings and spokes, with the item names around it.
 */
public class WindRoseDiagramView extends View {

    /**
     * Rings are drawn at 1/4, 2/4, 3/4 and 4/4 of the maximum radius as a scale for the shares.
     */
    private static final int RING_COUNT = 4;

    private WindRoseDiagramAdapter adapter;
    private WindRoseClickListener windRoseClickListener;
    private int anchorWidth = 2;
    private int outlineWidth = 2;
    private int startAngle = 0;
    /**
     * A semi-transparent white in ARGB, used for the rings, spokes and sectors alike.
     */
    private int foregroundColor = 0x52FFFFFF;
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public WindRoseDiagramView(Context context) {
        this(context, null);
    }

    public WindRoseDiagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sectorPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WindRoseDiagramAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    /**
     * Reports the index of a tapped sector (named apart from setOnClickListener on purpose).
     */
    public void setOnWindRoseClickListener(WindRoseClickListener windRoseClickListener) {
        this.windRoseClickListener = windRoseClickListener;
    }

    public void setAnchorWidth(int anchorWidth) {
        this.anchorWidth = anchorWidth;
        invalidate();
    }

    public void setOutlineWidth(int outlineWidth) {
        this.outlineWidth = outlineWidth;
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
        invalidate();
    }

    public void setTextSize(int textSizePx) {
        textPaint.setTextSize(textSizePx);
        invalidate();
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
    }

    /** Leaves room for the names: the widest beside the rose, a line above and below it. */
    private float getMaxRadius() {
        // Leaves room for the names. For a 400x400 view with 40px text and a widest name of 60px:
        // min(200 - 40 - 30, 200 - 80) = 120.
        float widest = 0;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            widest = Math.max(widest, textPaint.measureText(adapter.getName(i)));
        }
        return Math.min(getWidth() / 2f - textPaint.getTextSize() - widest / 2, getHeight() / 2f - textPaint.getTextSize() * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = getMaxRadius();
        // Before layout the width is 0, so the radius is negative and nothing is drawn; a view too
        // small for the labels draws nothing too.
        if (maxRadius <= 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        sectorPaint.setColor(foregroundColor);
        linePaint.setColor(foregroundColor);

        linePaint.setStrokeWidth(outlineWidth);
        for (int i = 1; i <= RING_COUNT; i++) {
            canvas.drawCircle(cx, cy, maxRadius * i / RING_COUNT, linePaint);
        }
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        // Every sector gets the same angle whatever its share: 4 items give 90 degrees each.
        float sweep = 360f / count;
        linePaint.setStrokeWidth(anchorWidth);
        for (int i = 0; i < count; i++) {
            // Canvas angles start at 3 o'clock; the diagram's 0 is at the top.
            float sectorStart = startAngle - 90 + i * sweep;
            double startRad = Math.toRadians(sectorStart);
            canvas.drawLine(cx, cy, cx + (float) (maxRadius * Math.cos(startRad)),
                    cy + (float) (maxRadius * Math.sin(startRad)), linePaint);

            // The share is clamped to 0..1: a share of 0.5 reaches half the maximum radius, and
            // 1.3 draws as 1.
            float radius = maxRadius * Math.max(0f, Math.min(1f, adapter.getPercent(i)));
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(oval, sectorStart, sweep, true, sectorPaint);

            double middleRad = Math.toRadians(sectorStart + sweep / 2);
            // Names sit one text size beyond the outer ring, on the middle of their sector. Their
            // baseline drops by a third of the text size so the text sits about centred on that
            // point.
            float textRadius = maxRadius + textPaint.getTextSize();
            canvas.drawText(adapter.getName(i), cx + (float) (textRadius * Math.cos(middleRad)),
                    cy + (float) (textRadius * Math.sin(middleRad)) + textPaint.getTextSize() / 3, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener or no items, touches get the default View handling.
        if (windRoseClickListener == null || adapter == null || adapter.getCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
            // Taps outside the outer ring pick no sector, but performClick still runs.
            if (Math.hypot(dx, dy) <= getMaxRadius()) {
                // Angle clockwise from the top, then from the first sector's start.
                double angle = Math.toDegrees(Math.atan2(dy, dx)) + 90 - startAngle;
                // Maps the angle into 0..360. With startAngle 0, a tap up and to the left gives
                // -135 + 90 = -45, which becomes 315, so with 4 items it picks sector 3.
                angle = ((angle % 360) + 360) % 360;
                windRoseClickListener.onItemClick((int) (angle / (360f / adapter.getCount())));
            }
            performClick();
        }
        // Takes every event, including ACTION_DOWN, so that the ACTION_UP of the same gesture is
        // delivered here.
        return true;
    }
}
