// Stand-in for ExpandableLayout's ExpandableLinearLayout: a LinearLayout that opens to its content's height and closes to nothing.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {
    private final Expansion expansion = new Expansion(this);

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expansion.isExpanded();
    }

    public void expand() {
        expansion.set(true, true);
    }

    public void collapse() {
        expansion.set(false, true);
    }

    public void toggle() {
        expansion.set(!isExpanded(), true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), expansion.height(getMeasuredHeight()));
    }
}
