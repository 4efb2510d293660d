/*
 * Picker callback that copies the picked index and label into GroupPlanSubmitActivity's scaleIndex
 * and scale fields, and shows the label in scaleText.
 */
package com.prirotor.yunzanxy;

import com.prirotor.picker.PlanScalePicker;

/**
 * Writes a picked scale into the plan form.
 */
class PlanScaleListener implements PlanScalePicker.OnScalePickedListener {
    final GroupPlanSubmitActivity activity;

    PlanScaleListener(GroupPlanSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScalePicked(int index, String scale) {
        activity.scaleIndex = index;
        activity.scale = scale;
        activity.scaleText.setText(scale);
    }
}
