/*
 * Package-private, argument-free callback signalling that an animation has finished.
 */
package com.prirotor.yunzanxy.yzView.yzCircleButton;

interface OnAnimationEndListener {
    void onAnimationEnd();
}
