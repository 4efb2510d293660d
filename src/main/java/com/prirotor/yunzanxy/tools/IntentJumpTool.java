/*
 * Starts a fixed target Activity from a stored context, optionally with one extra value. It
 * finishes the calling Activity afterwards when the flag is JUMP_KILL_BEFORE_ACTIVITY. The
 * constructor fixes the context, target and flag, so one instance can be reused for several jumps
 * to the same screen.
 */
package com.prirotor.yunzanxy.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 将Intent的初始化提到外面，自定义jump跳转线
 * 该工具既要考虑没有附加信息的传递，也要考虑有附加信息的传递，主要会用到Intent的两个功能
 * 就是putExtra和addFlag，一是不带传递信息的跳转（单纯的跳转），一是带传递信息可要不要跳转过去的Activity finish掉都行
 */

public class IntentJumpTool {

	Context context;
	Class<?> target_activity_class;
	/**
	 * Any value other than JUMP_KILL_BEFORE_ACTIVITY leaves the calling Activity running.
	 */
	int flag;//可以设置跳转的时候要不要销毁之前的Activity，从而设置finish

	final public static int JUMP_ONLY=0;//跳转后不干掉原来的
	final public static int JUMP_KILL_BEFORE_ACTIVITY=1;//跳转后干掉原来的（把原来的Activity finish掉）

	public IntentJumpTool(Context context,Class<?> target_activity_class,int flag){
		this.context=context;
		this.target_activity_class=target_activity_class;
		this.flag=flag;
	}

	/**
	 *	单纯的跳转
	 *	对于没有附加信息的跳转则可以直接以这个内核逻辑来进行跳转
	 */
	public void jump(){
		Intent one=new Intent();
		one.setClass(context,target_activity_class);
		// Only this no-extra overload adds FLAG_ACTIVITY_NEW_TASK. That flag lets it start from a
		// non-Activity context; the overloads with extras do not set it.
		one.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//以新任务的方式启动目标Activity
		context.startActivity(one);
		// The target is started before the caller finishes. When finishing is requested, the
		// context must be an Activity or the cast throws ClassCastException.
		if(flag==JUMP_KILL_BEFORE_ACTIVITY){
			((Activity)context).finish();
		}
	}

	public void jump(String key, String value){
		Intent one=new Intent();
		one.putExtra(key,value);
		one.setClass(context,target_activity_class);
		context.startActivity(one);
		if(flag==JUMP_KILL_BEFORE_ACTIVITY){
			((Activity)context).finish();
		}
	}

	public void jump(String key, int value){
		Intent one=new Intent();
		one.putExtra(key,value);
		one.setClass(context,target_activity_class);
		context.startActivity(one);
		if(flag==JUMP_KILL_BEFORE_ACTIVITY){
			((Activity)context).finish();
		}
	}

	public void jump(String key,boolean value){
		Intent one=new Intent();
		one.putExtra(key,value);
		one.setClass(context,target_activity_class);
		context.startActivity(one);
		if(flag==JUMP_KILL_BEFORE_ACTIVITY){
			((Activity)context).finish();
		}
	}
	/**
	 * The list is stored with putStringArrayListExtra, so the target reads it back with
	 * getStringArrayListExtra.
	 */
	public void jump(String key, ArrayList<String> value){
		Intent one=new Intent();
		one.putStringArrayListExtra(key,value);
		one.setClass(context,target_activity_class);
		context.startActivity(one);
		if(flag==JUMP_KILL_BEFORE_ACTIVITY){
			((Activity)context).finish();
		}
	}

}
