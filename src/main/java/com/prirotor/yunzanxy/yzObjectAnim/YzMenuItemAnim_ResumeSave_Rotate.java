/*
 * Spins a view shown as a menu item's action view, turning rotation from 360 down to 0 degrees.
 * setMenuItem must be called before showAnimate or hideAnimate, since both dereference menuItem.
 * showAnimate first tears down any earlier run, installs the view as the action view, then starts.
 */
package com.prirotor.yunzanxy.yzObjectAnim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class YzMenuItemAnim_ResumeSave_Rotate {
	
	MenuItem menuItem;
	Context context;
	View animView;
	
	ObjectAnimator animator;
	
	public YzMenuItemAnim_ResumeSave_Rotate(Context context, View animView) {
		super();
		this.context = context;
		this.animView = animView;
		
		// One pass lasts 650 ms and 30 repeats follow it, so a full run is 31 passes, about 20.15
		// seconds.
		animator = ObjectAnimator.ofFloat(animView, "rotation", new float[]{360,0});
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.setDuration(650);
		animator.setRepeatCount(30);
	}
	
	public void setMenuItem(MenuItem menuItem){
		this.menuItem = menuItem;
	}
	
	public void setYzAnimListener(Animator.AnimatorListener animListener){
		animator.addListener(animListener);
	}
	
	public void showAnimate(){
		hideAnimate();
		menuItem.setActionView(animView);
		animator.start();
	}
	
	public void hideAnimate(){
		// Cancels the animator, then detaches the action view; if none is set the menu item is
		// left untouched.
		animator.cancel();
		View view = menuItem.getActionView();
		if(view!=null){
			view.clearAnimation();
			menuItem.setActionView(null);
		}
	}
}
