/*
 * Shows a bottom sheet of group plan actions, built from a menu resource, and forwards the chosen
 * item to the caller's YzDialogInterface_GroupExpandOper.
 */
package com.prirotor.yunzanxy.yzDialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.prirotor.yunzanxy.R;

public class YzDialog_GroupExpandOperation {
    /**
     * The listener keeps the callback object and invokes it only when the user picks an item; the
     * sheet itself is not stored anywhere.
     */
    public static void showDialog(Context context,YzDialogInterface_GroupExpandOper yzDialogInterface_groupExpandOper) {

        new BottomSheet.Builder(context)
                .setSheet(R.menu.menu_group_plan_expand)
                .setTitle("选择对该活动安排的操作")
                .setStyle(R.style.YzBottomSheetStyle)
                .setListener(new BottomSheetListener() {
                    // Showing and dismissing the sheet need no handling; only item selection
                    // matters.
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem) {
                        // Item ids other than plan_republish and plan_delete fall through the
                        // switch, so a menu entry without a case does nothing.
                        switch (menuItem.getItemId()) {
                            case R.id.plan_republish: {
                                yzDialogInterface_groupExpandOper.groupPlanRepublish();
                                break;
                            }
                            case R.id.plan_delete: {
                                yzDialogInterface_groupExpandOper.groupPlanDelete();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @BottomSheetListener.DismissEvent int i) {

                    }
                })
                .show();
    }

}
