/*
 * Lays the adapter's tag views out in rows, wrapping at the layout's width. setAdapter registers a
 * DataSetObserver, so every data change runs reloadData, which rebuilds all children and the
 * selection. Clicks go to onTagClicked, which updates mCheckedTags and each child's selected state
 * through setTagChecked and then reports the selection through notifySelected. onMeasure and
 * onLayout use the same wrap rule and the same mSpacing, so the rows measured match the rows laid
 * out.
 */
package com.prirotor.yunzanxy.yzView.yzFlowLayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's tag views out in rows that wrap at the layout's width. In the single and
 * multi modes a click toggles the tag's selected state and the listener gets all selected
 * positions.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private boolean mMustSelectOne = false;
    /**
     * Keys are adapter positions, which are also child indices because reloadData adds one child
     * per position in order. Only true entries are stored, so size() is the number of selected
     * tags.
     */
    private final SparseBooleanArray mCheckedTags = new SparseBooleanArray();
    private OnTagSelectListener mOnTagSelectListener;
    private OnTagClickListener mOnTagClickListener;
    /**
     * 6dp, used both as the gap between tags on a line and as the gap between lines.
     */
    private final int mSpacing;

    /**
     * Any notifyDataSetChanged on the adapter rebuilds every view and drops the selection the user
     * made.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setMustSelectOneMode(boolean mustSelectOne) {
        mMustSelectOne = mustSelectOne;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregisters the old adapter so that its later changes no longer rebuild this layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    /**
     * Rebuilds the tag views from the adapter; the selection starts again from the adapter's
     * preselected positions (OnInitSelectedPosition), without telling the listener.
     */
    public void reloadData() {
        removeAllViews();
        mCheckedTags.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // Passes no convertView, so the adapter builds a new view for every position on each
            // reload.
            final View child = mAdapter.getView(i, null, this);
            // Preselects only when a checking mode is on and the adapter implements
            // OnInitSelectedPosition. In single mode the size() == 0 check keeps only the first
            // preselected position.
            if (mTagCheckMode != FLOW_TAG_CHECKED_NONE && mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)
                    && (mTagCheckMode == FLOW_TAG_CHECKED_MULTI || mCheckedTags.size() == 0)) {
                mCheckedTags.put(i, true);
                child.setSelected(true);
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(child, position);
                }
            });
            addView(child);
        }
    }

    private void onTagClicked(View child, int position) {
        // The click listener is told first, in every mode, even when the selection then stays the
        // same.
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onItemClick(this, child, position);
        }
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        boolean checked = mCheckedTags.get(position, false);
        if (checked) {
            // In must-select-one mode the last selected tag stays selected.
            if (mMustSelectOne && mCheckedTags.size() == 1) {
                return;
            }
            setTagChecked(position, false);
        } else {
            // Single mode clears every tag before selecting the new one, so at most one stays
            // selected.
            if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                for (int i = 0; i < getChildCount(); i++) {
                    setTagChecked(i, false);
                }
            }
            setTagChecked(position, true);
        }
        // The early return for the last selected tag in must-select-one mode skips this call, so
        // the listener hears only real changes.
        notifySelected();
    }

    private void setTagChecked(int position, boolean checked) {
        if (checked) {
            mCheckedTags.put(position, true);
        } else {
            mCheckedTags.delete(position);
        }
        View child = getChildAt(position);
        if (child != null) {
            child.setSelected(checked);
        }
    }

    private void notifySelected() {
        if (mOnTagSelectListener != null) {
            List<Integer> selected = new ArrayList<>();
            // keyAt walks the keys in ascending order, so the positions come out sorted: clicks on
            // 5 and then 2 report [2, 5].
            for (int i = 0; i < mCheckedTags.size(); i++) {
                selected.add(mCheckedTags.keyAt(i));
            }
            mOnTagSelectListener.onItemSelect(this, selected);
        }
    }

    /**
     * Deselects one tag and reports the new selection.
     */
    public void clearPosition(int position) {
        // Positions outside the children are ignored, and the listener is not told.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        setTagChecked(position, false);
        notifySelected();
    }

    /**
     * Deselects every tag (a reset: the listener is not told).
     */
    public void clearAll() {
        mCheckedTags.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so every tag goes on one line.
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, totalHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Wraps only when the line already holds a tag, so a tag wider than the line gets a
            // line of its own. With a 300px limit, a 12px gap and three 100px tags, the line grows
            // to 100 and then 212, and the third tag (212 + 12 + 100 = 324) wraps.
            if (lineWidth > 0 && lineWidth + mSpacing + cw > maxLineWidth) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight + mSpacing;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? mSpacing : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The loop closes a line only when it wraps, so the last line is added here.
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x already includes the gap after the previous tag. In the example the third tag
            // would start at 224 and end at 324 > 300, so it moves down, as in onMeasure.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + mSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
