/*
 * Fades a view in from transparent to opaque over 500 ms using one ObjectAnimator built in the
 * constructor and reused on every start. A listener registered at construction sets the view
 * VISIBLE and clears its animation when the fade ends; listeners added later through
 * setYzAnimListener run alongside it.
 */
package com.prirotor.yunzanxy.yzObjectAnim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class YzProgressAnim_Bar_Show {
	Context context;
	View animView;
	
	ObjectAnimator animator;
	
	public YzProgressAnim_Bar_Show(Context context, final View animView) {
		super();
		this.context = context;
		this.animView = animView;
		
		animator = ObjectAnimator.ofFloat(animView, "alpha", new float[]{0,1});
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.setDuration(500);
		
		// animView is declared final in the constructor so this anonymous listener can capture it.
		animator.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// The view ends shown whatever its visibility was before the fade.
				animView.setVisibility(View.VISIBLE);
				animView.clearAnimation();
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
	}
	
	public void setYzAnimListener(Animator.AnimatorListener animListener){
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
