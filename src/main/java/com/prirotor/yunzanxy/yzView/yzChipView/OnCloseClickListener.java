package com.prirotor.yunzanxy.yzView.yzChipView;

import android.view.View;

/**
 * Kept separate from the chip and icon listeners, for the close button only.
 */
public interface OnCloseClickListener {
    /**
     * When the close button is clicked, pass the view.
     *
     * @param v The view to be clicked.
     */
    void onCloseClick(View v);
}
