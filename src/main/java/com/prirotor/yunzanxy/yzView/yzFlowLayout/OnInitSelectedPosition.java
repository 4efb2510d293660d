/*
 * Answers, for a given position, whether that position counts as selected.
 */
package com.prirotor.yunzanxy.yzView.yzFlowLayout;

public interface OnInitSelectedPosition
{
    boolean isSelectedPosition(int position);
}
