package com.prirotor.yunzanxy.yzView.yzChipView;

import android.view.View;

/**
 * Kept separate from the close and icon listeners so each chip area reports its own click.
 */
public interface OnChipClickListener {
    /**
     * When the chip is clicked, pass the view.
     *
     * @param v The view to be clicked.
     */
    void onChipClick(View v);
}
