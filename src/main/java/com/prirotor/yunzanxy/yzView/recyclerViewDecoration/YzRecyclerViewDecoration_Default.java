package com.prirotor.yunzanxy.yzView.recyclerViewDecoration;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The list divider (the theme's listDivider) between RecyclerView items, for the given
 * orientation (0 horizontal, 1 vertical).
 */
public class YzRecyclerViewDecoration_Default extends DividerItemDecoration {

    public YzRecyclerViewDecoration_Default(Context context, int orientation) {
        super(context, orientation);
    }
}
