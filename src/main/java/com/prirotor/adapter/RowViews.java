/*
 * Base adapter over a public list, plus a static row builder that all the list adapters share.
 * row() makes a vertical LinearLayout: an optional picture followed by one TextView per line. It
 * tags the layout with its shape so that a recycled view is reused only when the shape matches.
 * image() returns the picture of such a row.
 */
package com.prirotor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Base of the older lists' adapters over a public list of items; their rows: an optional picture
 * above lines of text, the first line as the title. A row is reused when it has the same shape.
 */
public abstract class RowViews<T> extends BaseAdapter {
    protected final Context context;
    /**
     * getCount and getItem read this field on every call, so they use whichever list it holds at
     * that moment.
     */
    public List<T> items;

    protected RowViews(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static View row(Context context, View convertView, boolean withImage, CharSequence... lines) {
        // The shape is the image flag and the line count. For example, an image row with three
        // lines is "true:3" and a plain two-line row is "false:2".
        String shape = withImage + ":" + lines.length;
        LinearLayout row;
        // If the recycled view's tag differs, for example "false:2" when "true:3" is needed, a new
        // layout is built. Reusing it would make the child indexes below point at the wrong views.
        if (convertView instanceof LinearLayout && shape.equals(convertView.getTag())) {
            row = (LinearLayout) convertView;
        } else {
            // Sizes are given in dp and converted to pixels. At a density of 2, the padding
            // becomes 24 by 20 pixels and the picture 300 pixels high.
            float dp = context.getResources().getDisplayMetrics().density;
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding((int) (12 * dp), (int) (10 * dp), (int) (12 * dp), (int) (10 * dp));
            row.setTag(shape);
            if (withImage) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (150 * dp)));
            }
            for (int i = 0; i < lines.length; i++) {
                TextView text = new TextView(context);
                // Only the first line is the title, at 16sp, bold and black. Every other line is
                // 13sp, regular and gray.
                text.setTextSize(i == 0 ? 16 : 13);
                text.setTextColor(i == 0 ? Color.BLACK : Color.GRAY);
                text.setTypeface(i == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                row.addView(text);
            }
        }
        // When the row has a picture, it sits at child 0, so the text views start at child 1.
        int first = withImage ? 1 : 0;
        for (int i = 0; i < lines.length; i++) {
            ((TextView) row.getChildAt(first + i)).setText(lines[i]);
        }
        return row;
    }

    /** The picture of a row made with withImage. */
    public static ImageView image(View row) {
        // A row built without withImage has a TextView at child 0, so the cast needs a row made
        // with withImage set.
        return (ImageView) ((LinearLayout) row).getChildAt(0);
    }
}
