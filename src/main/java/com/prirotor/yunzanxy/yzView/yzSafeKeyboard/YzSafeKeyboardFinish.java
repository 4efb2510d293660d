/*
 * Single callback with no arguments, for implementers to react when the keyboard input completes.
 */
package com.prirotor.yunzanxy.yzView.yzSafeKeyboard;

public interface YzSafeKeyboardFinish {
    //输入完毕被触发;
    public void inputFinish();
}
