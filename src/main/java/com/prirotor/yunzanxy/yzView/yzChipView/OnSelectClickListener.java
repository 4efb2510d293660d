/*
 * Callback that reports a clicked chip view together with a selected flag.
 */
package com.prirotor.yunzanxy.yzView.yzChipView;

import android.view.View;

public interface OnSelectClickListener {
    void onSelectClick(View v, boolean selected);

}
