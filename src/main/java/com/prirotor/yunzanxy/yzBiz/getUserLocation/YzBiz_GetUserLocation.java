/*
 * Requests a single device location through the AMap client and reports the province and city to
 * the caller. On success it also saves the coordinates to the logged-in user's record in the
 * background. The client is created in the constructor. It is destroyed either in the listener
 * after the first result or earlier through stopLocation.
 */
package com.prirotor.yunzanxy.yzBiz.getUserLocation;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

public class YzBiz_GetUserLocation extends YzBaseBiz{
	/**
	 * Built from the application context rather than the context passed to the constructor.
	 */
	AMapLocationClient mLocationClient;
	public YzBiz_GetUserLocation(Context context) {
		super(context);
		mLocationClient=new AMapLocationClient(context.getApplicationContext());
	}
	public void startLocateUser(final YzCallback_GetUserLocation yzCallback_getUserLocation){
		mLocationClient.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation aMapLocation) {
				if (aMapLocation==null) {
					yzCallback_getUserLocation.getUserLocationError("null location 定位失败");
				}else {
					// A fix whose address text is empty counts as a failure even when it has
					// coordinates, because both province and city must be non-empty.
					if (aMapLocation.getCity().length()==0 || aMapLocation.getProvince().length()==0) {
						yzCallback_getUserLocation.getUserLocationError("null location 定位失败");
					}else {
						yzCallback_getUserLocation.getUserLocationSucceed(aMapLocation.getProvince(),aMapLocation.getCity());
						// The coordinates are saved only after the caller has already received the
						// success callback.
						updateUserLocationWH(new AVGeoPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
					}
				}
				//stop location after the first result
				mLocationClient.onDestroy();
			}
		});
		AMapLocationClientOption mLocationOption=new AMapLocationClientOption();
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		// A single fix is requested, so the listener fires once and then destroys the client.
		mLocationOption.setOnceLocation(true);
		// Address lookup must be on, or the province and city checked in the listener would be
		// empty.
		mLocationOption.setNeedAddress(true);
		mLocationClient.setLocationOption(mLocationOption);
		mLocationClient.startLocation();
    }
	public void stopLocation(){
		mLocationClient.onDestroy();
	}
	private void updateUserLocationWH(AVGeoPoint avGeoPoint){
		try{
			// Builds a reference to the existing user row by id, so saving it sends the changed
			// location field rather than the whole user.
			YzUserBean yzUserBean=AVObject.createWithoutData(YzUserBean.class, AVUser.getCurrentUser().getObjectId());
			yzUserBean.setUserRealLocationDateGeo(avGeoPoint);
			yzUserBean.saveInBackground();
		}catch (AVException e) {
		}
	}
}
