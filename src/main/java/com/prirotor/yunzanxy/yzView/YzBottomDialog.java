/*
 * Wraps a plain Dialog built from yz_dialog_bottom and pinned full-width to the bottom of the
 * screen. The constructor is private, so Builder.show() is the only way to create one; it builds
 * and shows the dialog in one step from the values gathered by the setters. Both buttons route
 * their clicks through onButton, which runs the matching callback and then dismisses the dialog if
 * autoDismiss is set. The Builder's fields are read only while the dialog is built, so changing
 * the Builder afterwards has no effect on a dialog already shown.
 */
package com.prirotor.yunzanxy.yzView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;

/**
 * A dialog at the bottom of the screen with a title, a text and two buttons, built through its
 * Builder.
 */
public class YzBottomDialog {

    public interface ButtonCallback {
        void onClick(@NonNull YzBottomDialog dialog);
    }

    private final Dialog dialog;

    private YzBottomDialog(final Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context);
        // Window features must be requested before setContentView, so this call has to stay first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.yz_dialog_bottom);

        ((TextView) dialog.findViewById(R.id.yz_dialog_bottom_title_tv)).setText(builder.title);
        ((TextView) dialog.findViewById(R.id.yz_dialog_bottom_content_tv)).setText(builder.content);

        Button positive = (Button) dialog.findViewById(R.id.yz_dialog_bottom_positive_bt);
        positive.setText(builder.positiveText);
        // A null text hides the button, but an empty string still shows an empty button.
        positive.setVisibility(builder.positiveText == null ? View.GONE : View.VISIBLE);
        // Zero means no colour resource was set, so the layout's own background is kept. Otherwise
        // the resource id is resolved to a colour through ContextCompat.
        if (builder.positiveBackgroundColor != 0) {
            positive.setBackgroundColor(ContextCompat.getColor(context, builder.positiveBackgroundColor));
        }
        if (builder.positiveTextColor != 0) {
            positive.setTextColor(ContextCompat.getColor(context, builder.positiveTextColor));
        }
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(builder.positiveCallback, builder.autoDismiss);
            }
        });

        // Unlike the positive button, the negative button takes no colour options.
        Button negative = (Button) dialog.findViewById(R.id.yz_dialog_bottom_negative_bt);
        negative.setText(builder.negativeText);
        negative.setVisibility(builder.negativeText == null ? View.GONE : View.VISIBLE);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(builder.negativeCallback, builder.autoDismiss);
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show. The window
            // spans the full width, wraps its content height and sits at the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void onButton(ButtonCallback callback, boolean autoDismiss) {
        // A null callback only skips the call, and the dialog can still be dismissed below.
        if (callback != null) {
            callback.onClick(this);
        }
        // With autoDismiss off, the dialog stays open until the callback or the caller dismisses
        // it.
        if (autoDismiss) {
            dismiss();
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        /**
         * Buttons close the dialog after their callback unless this is turned off.
         */
        private boolean autoDismiss = true;
        private String positiveText;
        private String negativeText;
        /**
         * Colour resource ids. The default 0 means unset and leaves the layout's styling in place.
         */
        private int positiveBackgroundColor;
        private int positiveTextColor;
        private ButtonCallback positiveCallback;
        private ButtonCallback negativeCallback;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveBackgroundColorResource(@ColorRes int colorRes) {
            this.positiveBackgroundColor = colorRes;
            return this;
        }

        public Builder setPositiveTextColorResource(@ColorRes int colorRes) {
            this.positiveTextColor = colorRes;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            this.positiveCallback = callback;
            return this;
        }

        public Builder onNegative(ButtonCallback callback) {
            this.negativeCallback = callback;
            return this;
        }

        /**
         * Each call creates and shows a new dialog, so calling it twice opens two dialogs.
         */
        public YzBottomDialog show() {
            YzBottomDialog yzBottomDialog = new YzBottomDialog(this);
            yzBottomDialog.show();
            return yzBottomDialog;
        }
    }
}
