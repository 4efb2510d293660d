/*
 * Reports a tag click with its layout, its view and its position.
 */
package com.prirotor.yunzanxy.yzView.yzFlowLayout;

import android.view.View;

public interface OnTagClickListener
{
    void onItemClick(FlowTagLayout parent, View view, int position);
}
