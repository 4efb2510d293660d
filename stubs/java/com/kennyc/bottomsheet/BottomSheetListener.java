// Stand-in for BottomSheet: told when the sheet shows, when an item is picked and when it goes.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

public interface BottomSheetListener {
    int DISMISS_EVENT_MANUAL = 0;
    int DISMISS_EVENT_ITEM_SELECTED = 1;

    /** One of the DISMISS_EVENT_* values. */
    @interface DismissEvent {
    }

    void onSheetShown(BottomSheet bottomSheet);

    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item);

    void onSheetDismissed(BottomSheet bottomSheet, @DismissEvent int which);
}
