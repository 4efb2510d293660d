package com.prirotor.yunzanxy;

import com.prirotor.picker.PlanDatePicker;

/**
 * Writes a picked date into the plan form as {year, month, part of the month}.
 */
class PlanDateListener implements PlanDatePicker.OnDatePickedListener {
    final GroupPlanSubmitActivity activity;

    PlanDateListener(GroupPlanSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(int year, int month, String part) {
        activity.dateParts = new String[]{"" + year, "" + month, part};
        activity.dateText.setText(year + " 年 " + month + " 月 " + part);
    }
}
