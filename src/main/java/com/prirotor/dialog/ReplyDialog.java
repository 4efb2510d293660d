/*
 * Builds a small confirm layout in code, with a message above right-aligned cancel and confirm
 * buttons, and shows it in a centred DialogPlus. Cancel dismisses the dialog; confirm calls the
 * subclass's onConfirm, which must close the dialog itself.
 */
package com.prirotor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * Asks before a cooperation intent is declined; onConfirm gets the dialog to close it.
 */
public abstract class ReplyDialog {
    final Context context;

    public ReplyDialog(Context context) {
        this.context = context;
    }

    public abstract void onConfirm(DialogPlus dialog);

    public void show() {
        // Converts 16dp to pixels. On a density-2.0 screen this gives 16 * 2.0 = 32 px, and the
        // cast truncates any fraction.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText("确定婉拒这次合作意向吗？");
        content.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("婉拒合作");
        buttons.addView(cancel);
        buttons.addView(confirm);
        content.addView(buttons);
        // The dialog is created before the listeners are set so both click handlers can capture it
        // as a final local.
        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(content))
                .setGravity(Gravity.CENTER)
                .create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss here. The dialog stays open until the subclass calls
                // dismiss on the instance it receives.
                onConfirm(dialog);
            }
        });
        dialog.show();
    }
}
