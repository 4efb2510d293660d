// Stand-in for PageIndicatorView: one dot per page of a ViewPager, the current page's dot filled, the others rings.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float radius;
    private float padding;
    private ViewPager viewPager;
    private int selected;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        radius = 6 * density;
        padding = 8 * density;
        fill.setColor(0xFFFFFFFF);
        ring.setColor(0xB3FFFFFF);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(density);
    }

    /** In dp. */
    public void setRadius(int radiusDp) {
        radius = radiusDp * density;
        requestLayout();
    }

    /** The space between dots, in dp. */
    public void setPadding(int paddingDp) {
        padding = paddingDp * density;
        requestLayout();
    }

    /** The width of an unselected dot's ring, in dp. */
    public void setStrokeWidth(int strokeDp) {
        ring.setStrokeWidth(strokeDp * density);
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        selected = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // The filled dot jumps only once a page is selected, while PageIndicatorView also
            // moves or animates it as the pager scrolls between pages.
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        requestLayout();
    }

    /** The page whose dot is filled. */
    public int getSelection() {
        return selected;
    }

    private int count() {
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        float stroke = ring.getStrokeWidth();
        int w = (int) Math.ceil(n * (2 * radius + stroke) + Math.max(0, n - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(2 * radius + stroke) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float stroke = ring.getStrokeWidth();
        float step = 2 * radius + stroke + padding;
        float total = n * (2 * radius + stroke) + Math.max(0, n - 1) * padding;
        float x = (getWidth() - total) / 2 + radius + stroke / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            if (i == selected) canvas.drawCircle(x, y, radius + stroke / 2, fill);
            else canvas.drawCircle(x, y, radius, ring);
            x += step;
        }
    }
}
