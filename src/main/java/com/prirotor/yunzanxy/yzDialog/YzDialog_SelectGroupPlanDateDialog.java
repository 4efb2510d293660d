/*
 * Lets the user pick an approximate start date for a group plan from three wheels and publishes it
 * on EventBus. Each wheel's selection listener writes its part into the shared static Calendar
 * result. The submit button posts a YzEvent_SelectGroupPlanDate built from that calendar's time,
 * and cancel posts nothing. The wheels and the dialog are kept in static fields that each showing
 * overwrites.
 */
package com.prirotor.yunzanxy.yzDialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_SelectGroupPlanDate;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class YzDialog_SelectGroupPlanDateDialog {
    public static MaterialDialog tips;
    /**
     * Replaced on every showDialog call, so these fields only reference the views of the latest
     * dialog.
     */
    static WheelView dialog_plan_select_year, dialog_plan_select_month, dialog_plan_select_date;
    /**
     * Shared by all showings and changed by the three listeners. Its hour, minute and second stay
     * as they were when it was created, because only year, month and day are ever set.
     */
    private static Calendar result = Calendar.getInstance();

    public static void showDialog(final Context context) {
        // Resets the result on each showing so a previous selection does not carry over; it
        // matches what the wheels show first: this year, 1月, 上旬.
        result.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.JANUARY, 1);
        // Inflated without a parent because the view is handed to the dialog as its custom view.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_groupplan_date, null);
        dialog_plan_select_year = (WheelView) dialogView.findViewById(R.id.dialog_plan_select_year);
        dialog_plan_select_month = (WheelView) dialogView.findViewById(R.id.dialog_plan_select_month);
        dialog_plan_select_date = (WheelView) dialogView.findViewById(R.id.dialog_plan_select_date);
        // Each wheel gets its adapter and skin before its data is set.
        initWheel(context, dialog_plan_select_year);
        initWheel(context, dialog_plan_select_month);
        initWheel(context, dialog_plan_select_date);
        // Only the current year and the next one can be chosen; both entries are plain digit
        // strings, so the year listener can parse them.
        dialog_plan_select_year.setWheelData(Arrays.asList("" + Calendar.getInstance().get(Calendar.YEAR), "" + (Calendar.getInstance().get(Calendar.YEAR) + 1)));
        dialog_plan_select_month.setWheelData(Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"));
        dialog_plan_select_date.setWheelData(Arrays.asList("上旬", "中旬", "下旬"));
        dialog_plan_select_year.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                YzLogUtil.d(o.toString());
                result.set(Calendar.YEAR, Integer.parseInt(o.toString()));
            }
        });
        dialog_plan_select_month.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                YzLogUtil.d(o.toString());
                // Strips the month suffix and shifts to Calendar's zero-based months. For example,
                // "3月" becomes 3, and subtracting 1 gives 2, which is Calendar.MARCH.
                result.set(Calendar.MONTH, Integer.parseInt(o.toString().replace("月", "")) - 1);
            }
        });
        dialog_plan_select_date.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                YzLogUtil.d(o.toString());
                // Maps the three parts of a month to the fixed days 1, 15 and 27; any other text
                // leaves the day unchanged. Day 27 exists in every month, so a later month change
                // never rolls the date over.
                switch (o.toString()) {
                    case "上旬": {
                        result.set(Calendar.DATE, 1);
                        break;
                    }
                    case "中旬": {
                        result.set(Calendar.DATE, 15);
                        break;
                    }
                    case "下旬": {
                        result.set(Calendar.DATE, 27);
                        break;
                    }
                }
            }
        });
        tips = new MaterialDialog.Builder(context)
                .title("选择活动预计开始时间")
                .customView(dialogView, false)
                .positiveText("提交选择")
                .negativeText("取消")
                .contentLineSpacing((float) 1.5)
                .cancelable(true)
                .positiveColor(ContextCompat.getColor(context, R.color.primary))
                .negativeColor(ContextCompat.getColor(context, R.color.third_text))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // getTime creates a Date from the calendar at this moment, so later
                        // changes to result do not alter the posted event.
                        EventBus.getDefault().post(new YzEvent_SelectGroupPlanDate(result.getTime()));
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private static void initWheel(Context context, WheelView wv) {
        wv.setWheelAdapter(new ArrayWheelAdapter(context));
        wv.setSkin(WheelView.Skin.Holo);
    }
}
