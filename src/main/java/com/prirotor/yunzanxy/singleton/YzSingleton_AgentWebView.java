/*
 * Holds one AgentWeb instance in an enum singleton. go builds that instance inside a given
 * RelativeLayout and loads a URL. pause, resume and destroy pass the host screen's lifecycle on to
 * it. The lifecycle calls do nothing until go has run, and destroy drops the instance, so go must
 * run again before they have effect.
 */
package com.prirotor.yunzanxy.singleton;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;

import com.just.library.AgentWeb;
import com.prirotor.yunzanxy.R;

/**
 *	在这个类里面维护一个webview
 */

public enum  YzSingleton_AgentWebView {
	manager;

	//AgentWeb相关
	private AgentWeb agentWeb;

	/**
	 * Go传递进来url开启加载
	 * @param url
	 */
	public void go(Context context, RelativeLayout rl,String url){
		// The context is cast to Activity, so any other kind of Context throws ClassCastException
		// here. Each call builds a new instance and overwrites the field.
		agentWeb = AgentWeb.with((Activity)context)//传入Activity
				.setAgentWebParent(rl, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
				.useDefaultIndicator()// 使用默认进度条
				.setIndicatorColor(ContextCompat.getColor(context, R.color.primary_dark))//设置进度条颜色
				.setSecutityType(AgentWeb.SecurityType.strict)
				.createAgentWeb()
				.ready()
				.go(url);
	}

	/**
	 * 以下三个转发webview的生命周期
	 */
	public void pause(){
		if(agentWeb!=null){
			agentWeb.getWebLifeCycle().onPause();
		}
	}
	public void resume() {
		if (agentWeb != null) {
			agentWeb.getWebLifeCycle().onResume();
		}
	}
	public void destroy() {
		if (agentWeb != null) {
			agentWeb.getWebLifeCycle().onDestroy();
			// Clearing the field turns later pause, resume and destroy calls into no-ops until go
			// runs again.
			agentWeb = null;
		}
	}


}
