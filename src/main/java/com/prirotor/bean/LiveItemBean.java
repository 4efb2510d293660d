/*
 * Single entry of a live broadcast, holding text, an image and a pointer to its LiveBean;
 * loadLiveItemNumber filters on the field name belongLiveBean, so renaming that field changes what
 * the count matches.
 */
package com.prirotor.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class LiveItemBean extends BmobObject {
    LiveBean belongLiveBean;
    String liveItemContent;
    BmobFile liveItemImg;

    public LiveBean getBelongLiveBean() {
        return belongLiveBean;
    }

    public void setBelongLiveBean(LiveBean belongLiveBean) {
        this.belongLiveBean = belongLiveBean;
    }

    public String getLiveItemContent() {
        return liveItemContent;
    }

    public void setLiveItemContent(String liveItemContent) {
        this.liveItemContent = liveItemContent;
    }

    public BmobFile getLiveItemImg() {
        return liveItemImg;
    }

    public void setLiveItemImg(BmobFile liveItemImg) {
        this.liveItemImg = liveItemImg;
    }
}
