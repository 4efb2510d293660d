package com.prirotor.yunzanxy.yzView.yzChipView;

import android.view.View;

/**
 * Kept separate from the chip and close listeners, for the icon only.
 */
public interface OnIconClickListener {
    /**
     * When the icon is clicked, pass the view.
     *
     * @param v The view to be clicked.
     */
    void onIconClick(View v);

}
