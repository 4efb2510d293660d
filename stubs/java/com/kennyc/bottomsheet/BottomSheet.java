// Stand-in for BottomSheet: a dialog at the bottom of the screen listing a menu's items under a title.
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomSheet extends Dialog {
    private BottomSheetListener listener;
    private int dismissEvent = BottomSheetListener.DISMISS_EVENT_MANUAL;

    private BottomSheet(final Builder b) {
        super(b.context, b.style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        listener = b.listener;
        float dp = b.context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * dp);
        // Items here are only laid out as a single vertical list of text rows, while BottomSheet
        // can also lay them out as a grid.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        if (b.title != null) {
            TextView title = new TextView(getContext());
            title.setText(b.title);
            title.setTextColor(0xFF757575);
            title.setPadding(pad, pad, pad, pad / 2);
            list.addView(title);
        }
        for (int i = 0; i < b.menu.size(); i++) {
            final MenuItem item = b.menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextColor(item.isEnabled() ? 0xFF212121 : 0xFFBDBDBD);
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(Math.round(48 * dp));
            row.setPadding(pad, 0, pad, 0);
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(pad);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onSheetItemSelected(BottomSheet.this, item);
                    dismissEvent = BottomSheetListener.DISMISS_EVENT_ITEM_SELECTED;
                    dismiss();
                }
            });
            list.addView(row);
        }
        setContentView(list);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (listener != null) listener.onSheetShown(BottomSheet.this);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) listener.onSheetDismissed(BottomSheet.this, dismissEvent);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private Menu menu;
        private String title;
        private int style;
        private BottomSheetListener listener;

        public Builder(Context context) {
            this.context = context;
            // A throwaway popup only lends its empty menu to inflate into.
            menu = new PopupMenu(context, new View(context)).getMenu();
        }

        public Builder setSheet(int menuRes) {
            menu.clear();
            new MenuInflater(context).inflate(menuRes, menu);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** The dialog's theme. */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet show() {
            BottomSheet sheet = new BottomSheet(this);
            sheet.show();
            return sheet;
        }
    }
}
