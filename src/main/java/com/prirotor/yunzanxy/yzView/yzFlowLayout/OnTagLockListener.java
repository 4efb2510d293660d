/*
 * Argument-free callback through which implementers handle a request to lock tag selection.
 */
package com.prirotor.yunzanxy.yzView.yzFlowLayout;

public interface OnTagLockListener
{
    public void lockTagSelect();
}
