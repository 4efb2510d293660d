/*
 * Fades a view from fully opaque to transparent over 250 ms with accelerate-decelerate pacing,
 * using one ObjectAnimator built in the constructor and reused on every start. showAnimate clears
 * any animation on the view first, then starts the fade.
 */
package com.prirotor.yunzanxy.yzObjectAnim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class YzKbAnim_Keyboard_Hide {
	Context context;
	View animView;
	
	ObjectAnimator animator;
	
	public YzKbAnim_Keyboard_Hide(Context context, View animView) {
		super();
		this.context = context;
		this.animView = animView;
		
		animator = ObjectAnimator.ofFloat(animView, "alpha", new float[]{1,0});
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.setDuration(250);
	}
	
	public void setYzAnimListener(Animator.AnimatorListener animListener){
		// addListener accumulates, so each call registers another listener on the same animator.
		animator.addListener(animListener);
	}
	
	public void showAnimate(){
		hideAnimate();
		animator.start();
	}
	
	public void hideAnimate(){
		if(animView!=null){
			animView.clearAnimation();
		}
	}
}
