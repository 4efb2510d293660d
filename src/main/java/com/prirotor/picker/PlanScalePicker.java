package com.prirotor.picker;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Picks the scale of a club plan from a fixed list; the index is what the plan stores as its
 * scale number.
 */
public class PlanScalePicker {
    public static final String[] SCALES = {"50人以下", "50-100人", "100-300人", "300-500人", "500人以上"};
    final Activity activity;

    public interface OnScalePickedListener {
        void onScalePicked(int index, String scale);
    }

    public PlanScalePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * current: the index picked before, or -1.
     */
    public void show(final OnScalePickedListener listener, Integer current) {
        new AlertDialog.Builder(activity)
                .setTitle("活动覆盖规模")
                .setSingleChoiceItems(SCALES, current == null ? -1 : current, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onScalePicked(which, SCALES[which]);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
