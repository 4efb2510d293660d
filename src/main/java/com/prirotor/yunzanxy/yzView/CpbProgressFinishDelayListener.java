/*
 * Single-method callback, progressFinish, taking no arguments and returning nothing.
 */
package com.prirotor.yunzanxy.yzView;

public interface CpbProgressFinishDelayListener {
    void progressFinish();
}
