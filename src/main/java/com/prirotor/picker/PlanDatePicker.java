/*
 * Shows a dialog with three number wheels side by side: year, month and a third of the month. On
 * confirm it reports the chosen year, the month from 1 to 12 and the part's label to the listener.
 * The year wheel spans only the current year and the next; the month starts at the current month;
 * cancelling calls nothing.
 */
package com.prirotor.picker;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Picks when a club plan takes place: this year or the next, a month, and which third of it.
 */
public class PlanDatePicker {
    /**
     * The part wheel holds indexes 0 to 2 shown as these labels, so the confirm handler maps its
     * value back through this array.
     */
    static final String[] PARTS = {"上旬", "中旬", "下旬"};
    final Activity activity;

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, String part);
    }

    public PlanDatePicker(Activity activity) {
        this.activity = activity;
    }

    public void show(final OnDatePickedListener listener) {
        Calendar now = Calendar.getInstance();
        // With no labels the years show as plain numbers; for a current year N the only choices
        // are N and N+1, starting at N.
        final NumberPicker year = picker(now.get(Calendar.YEAR), now.get(Calendar.YEAR) + 1, null);
        final NumberPicker month = picker(1, 12, null);
        // Calendar.MONTH is zero-based, so one is added to match the 1 to 12 wheel.
        month.setValue(now.get(Calendar.MONTH) + 1);
        final NumberPicker part = picker(0, PARTS.length - 1, PARTS);
        LinearLayout content = new LinearLayout(activity);
        // Zero width with weight 1 gives each wheel an equal third of the row.
        content.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(month, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(part, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(activity)
                .setTitle("具体执行时间")
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDatePicked(year.getValue(), month.getValue(), PARTS[part.getValue()]);
                    }
                })
                .show();
    }

    NumberPicker picker(int min, int max, String[] labels) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
        // Wrapping is off, so the wheels stop at their ends instead of cycling, e.g. from December
        // back to January.
        picker.setWrapSelectorWheel(false);
        return picker;
    }
}
