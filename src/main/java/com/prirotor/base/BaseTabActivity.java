/*
 * Builds a row of equal-width tabs from an array of labels and colors the chosen tab's text white.
 * A click first recolors the tabs and then calls onTabSelected. tabTexts keeps the labels in tab
 * order, so a label's index is its tab position.
 */
package com.prirotor.base;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with a row of tabs, built like BaseTabParentFragment's: the selected tab's text is
 * white, the others tab_text_color.
 */
public abstract class BaseTabActivity extends BaseActivity {
    final List<TextView> tabTexts = new ArrayList<>();

    protected abstract void onTabSelected(View tab, int position);

    /**
     * Each call appends to tabTexts. Calling it a second time would leave the earlier labels in
     * the list, and the positions would shift.
     */
    public void initTabs(String[] tabs, int selected, LinearLayout container) {
        for (int i = 0; i < tabs.length; i++) {
            View tab = LayoutInflater.from(this).inflate(R.layout.tab_layout, container, false);
            TextView text = (TextView) tab.findViewById(R.id.tabText);
            text.setText(tabs[i]);
            tabTexts.add(text);
            // The loop index is copied into a final local so that each listener keeps its own
            // position.
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                    onTabSelected(v, position);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the container.
            container.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // If selected matches no index, no tab gets the white color, and no exception is thrown.
        selectTab(selected);
    }

    /**
     * Recolors every label: the one at position turns white and the rest get tab_text_color.
     */
    void selectTab(int position) {
        for (int i = 0; i < tabTexts.size(); i++) {
            tabTexts.get(i).setTextColor(ContextCompat.getColor(this,
                    i == position ? R.color.white : R.color.tab_text_color));
        }
    }
}
