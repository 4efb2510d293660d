package com.prirotor.yunzanxy.yzActivity.landingActivity;

//若有异步请求，监听接口在此出添加
public interface YzAcInterface_Landing {
}
