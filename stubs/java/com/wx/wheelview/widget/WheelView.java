// Stand-in for WheelView: a three-row list whose middle row is the selected item; scrolling snaps to a row and reports it.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class WheelView extends ListView {
    public enum Skin {Common, Holo, None}

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object item);
    }

    private static final int VISIBLE_ROWS = 3;
    private final Paint linePaint = new Paint();
    private ArrayWheelAdapter adapter;
    private Skin skin = Skin.None;
    private int selected;
    private OnWheelItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFF33B5E5);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) snap();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position - 1);
            }
        });
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setWheelData(List data) {
        adapter.setData(data);
        selected = 0;
        setSelectionFromTop(0, 0);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The row nearest to the middle becomes the selection. */
    private void snap() {
        View first = getChildAt(0);
        if (first == null || adapter == null) return;
        int index = getFirstVisiblePosition();
        if (-first.getTop() > first.getHeight() / 2) index++;
        select(index);
    }

    /** Puts data item index in the middle row; tells the listener when the selection changes. */
    private void select(int index) {
        if (adapter == null || adapter.getDataCount() == 0) return;
        index = Math.max(0, Math.min(index, adapter.getDataCount() - 1));
        setSelectionFromTop(index, 0);
        adapter.setSelected(index);
        if (index != selected) {
            selected = index;
            if (listener != null) listener.onItemSelected(index, adapter.getData(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = adapter != null ? adapter.getRowHeight()
                : Math.round(40 * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * VISIBLE_ROWS, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Only the Holo skin draws anything in this stub; the WheelView library also draws its own
        // look for the Common skin.
        if (skin == Skin.Holo && adapter != null) {
            int row = adapter.getRowHeight();
            canvas.drawLine(0, row, getWidth(), row, linePaint);
            canvas.drawLine(0, 2 * row, getWidth(), 2 * row, linePaint);
        }
    }
}
