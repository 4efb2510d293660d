/*
 * initSortTabs sets everything up: it stores the titles and first modes, finds or makes one label
 * per tab, wires the clicks and selects button 0. show is the one place that changes selected and
 * mode and repaints every label. A click then reports the new pair through onSortChanged, while
 * setSortState only repaints. State codes 0..3 reach positions 0 and 1 only.
 */
package com.prirotor.helper;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort buttons: a click on another button selects it, a click on the selected one flips its
 * order. Modes: 1 ascending, 2 descending. State codes: position * 2 + (descending ? 1 : 0).
 */
public abstract class SortTabBar {
    final Context context;
    final List<View> tabs;
    /**
     * One label per tab, at the same index as its tab; filled by initSortTabs.
     */
    final List<TextView> labels = new ArrayList<>();
    String[] titles;
    int[] firstModes;
    /**
     * selected and mode hold the current sort and are written only in show.
     */
    int selected;
    int mode;

    public SortTabBar(Context context, List<View> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    public abstract void onSortChanged(int position, int mode);

    /**
     * firstModes: the mode each button takes when it gets selected (any value but 1 is
     * descending). Button 0 starts selected.
     */
    public void initSortTabs(String[] titles, int[] firstModes) {
        this.titles = titles;
        this.firstModes = firstModes;
        for (int i = 0; i < tabs.size(); i++) {
            labels.add(labelOf(tabs.get(i)));
            final int position = i;
            tabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == selected) {
                        // Clicking the selected button flips its order: mode 2 becomes 1, and any
                        // other mode becomes 2.
                        show(position, mode == 2 ? 1 : 2);
                    } else {
                        show(position, firstMode(position));
                    }
                    // Reported after show, so the listener gets the new position and mode.
                    onSortChanged(selected, mode);
                }
            });
        }
        // This first selection is shown but never passed to onSortChanged.
        show(0, firstMode(0));
    }

    /**
     * Shows a state code 0..3 without reporting it; other codes are ignored.
     */
    public void setSortState(int code) {
        if (code >= 0 && code <= 3 && titles != null) {
            // Example: code 3 gives position 3 / 2 = 1 and, being odd, mode 2 (descending); code 2
            // gives position 1 with mode 1.
            show(code / 2, code % 2 == 1 ? 2 : 1);
        }
    }

    int firstMode(int position) {
        // Any first mode other than 1 becomes 2, so firstModes needs one entry per tab position.
        return firstModes[position] == 1 ? 1 : 2;
    }

    void show(int position, int mode) {
        selected = position;
        this.mode = mode;
        for (int i = 0; i < labels.size(); i++) {
            TextView label = labels.get(i);
            if (i == position) {
                // Only the selected label gets an arrow (down for 2, up otherwise) and the primary
                // colour; every other label is reset to its plain title in gray, so titles needs
                // at least one entry per tab.
                label.setText(titles[i] + (mode == 2 ? " ↓" : " ↑"));
                label.setTextColor(ContextCompat.getColor(context, R.color.primary));
            } else {
                label.setText(titles[i]);
                label.setTextColor(Color.GRAY);
            }
        }
    }

    /**
     * A TextView tab is its own label; otherwise the first TextView among its direct children is
     * used, and if there is none a centred one filling the tab is added. A tab that is neither a
     * TextView nor a ViewGroup throws a ClassCastException.
     */
    TextView labelOf(View tab) {
        if (tab instanceof TextView) {
            return (TextView) tab;
        }
        ViewGroup group = (ViewGroup) tab;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                return (TextView) group.getChildAt(i);
            }
        }
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        group.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return label;
    }
}
