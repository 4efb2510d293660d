/*
 * Callback for a row click, given the row's position and its view.
 */
package com.prirotor.yunzanxy.adapter;

import android.view.View;

public interface YzRecycleAdapterCvClickListener {
    public void onClick(int pos, View view);
}
