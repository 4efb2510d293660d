/*
 * Maps a broadcast message to an Intent according to its state value. A web link opens through
 * ACTION_VIEW. Practice and sponsor progress open the timeline screen with a type tag and the
 * target id, and certification updates open the checking or passed screen. The target id string
 * carries a URL, a record id or a status code, depending on the state.
 */
package com.prirotor.yunzanxy.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.prirotor.yunzanxy.yzActivity.UserCertificateCheckingActivity;
import com.prirotor.yunzanxy.yzActivity.UserCertificatePassActivity;
import com.prirotor.yunzanxy.yzActivity.detailTimeLineActivity.DetailTimeLineActivity;
import com.prirotor.yunzanxy.yzBean.AppBroadcastMsgBean;

/**
 *	专门为广播通知的结构转换成Intent做的一个类，对Intent的压力得转移了
 */

public class BroadcastIntentGenerator {
	public static Intent generateIntentFromBc(final AppBroadcastMsgBean appBroadcastMsgBean, Context context){
		Intent result=new Intent();
		// A state that matches no case returns an Intent with no action or component, not null.
		switch (appBroadcastMsgBean.getAppBroadcastMsgStateInt()){
			//网页跳转
			case AppBroadcastMsgBean.BROADCAST_STATE_HTML:
				result.setAction(Intent.ACTION_VIEW);
				result.setData(Uri.parse(appBroadcastMsgBean.getAppBroadcastTargetIdStr()));
				break;

			//普通项目进度
			case AppBroadcastMsgBean.BROADCAST_STATE_PRACTICE_PROGRESS:
				// The practice and sponsor cases differ only in this tag value; both pass the
				// target id under intent_data_progress_id.
				result.putExtra("intent_data_progress_target_id","practice");
				result.putExtra("intent_data_progress_id",appBroadcastMsgBean.getAppBroadcastTargetIdStr());
				result.setClass(context, DetailTimeLineActivity.class);
				break;

			//赞助项目进度
			case AppBroadcastMsgBean.BROADCAST_STATE_SPONSOR_PROGRESS:
				result.putExtra("intent_data_progress_target_id","sponsor");
				result.putExtra("intent_data_progress_id",appBroadcastMsgBean.getAppBroadcastTargetIdStr());
				result.setClass(context, DetailTimeLineActivity.class);
				break;

			//验证状态更改
			case AppBroadcastMsgBean.BROADCAST_STATE_CERTIFY_PROGRESS:
				//"0"代表检查中
				if (appBroadcastMsgBean.getAppBroadcastTargetIdStr().equals("0")){
					result.setClass(context, UserCertificateCheckingActivity.class);
				}
				//"1"代表检查通过的
				else if(appBroadcastMsgBean.getAppBroadcastTargetIdStr().equals("1")){
					result.setClass(context, UserCertificatePassActivity.class);
				}
				//默认不作为
				break;

		}
		return result;
	}
}
