// Stand-in for ExpandableLayout: a frame that opens to its content's height and closes to nothing.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private final Expansion expansion = new Expansion(this);

    public ExpandableLayout(Context context) {
        super(context);
    }

    /**
     * The attributes are ignored, unlike the library, which reads el_expanded and el_duration, so
     * this view always starts collapsed.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expansion.isExpanded();
    }

    public void expand(boolean animate) {
        expansion.set(true, animate);
    }

    public void collapse(boolean animate) {
        expansion.set(false, animate);
    }

    public void toggle(boolean animate) {
        expansion.set(!isExpanded(), animate);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), expansion.height(getMeasuredHeight()));
    }
}
