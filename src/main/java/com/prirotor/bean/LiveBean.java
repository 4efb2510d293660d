/*
 * Live-broadcast record stored as a Bmob object, linked to a CoBean, with helpers for state text
 * and item counts. loadLiveItemNumber counts the LiveItemBean rows pointing at a given live id and
 * hands the number to LiveItemCountCallback for display.
 */
package com.prirotor.bean;

import android.content.Context;
import android.widget.TextView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobPointer;

import java.io.Serializable;

public class LiveBean extends BmobObject implements Serializable {
    /**
     * State values that displayLiveState turns into text.
     */
    public static final int LIVE_STATE_ING = 1;
    public static final int LIVE_STATE_FINISH = 2;

    CoBean cooperationPointer;
    /**
     * Capitalized unlike the other fields, so the setter assigns it without this; its accessors
     * are still getLiveCover and setLiveCover.
     */
    BmobFile LiveCover;
    String liveName;
    BmobDate liveStartDate;
    String liveAddress;
    Integer liveState;
    Integer liveHot;


    public CoBean getCooperationPointer() {
        return cooperationPointer;
    }

    public void setCooperationPointer(CoBean cooperationPointer) {
        this.cooperationPointer = cooperationPointer;
    }

    public BmobFile getLiveCover() {
        return LiveCover;
    }

    public void setLiveCover(BmobFile liveCover) {
        LiveCover = liveCover;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public BmobDate getLiveStartDate() {
        return liveStartDate;
    }

    public void setLiveStartDate(BmobDate liveStartDate) {
        this.liveStartDate = liveStartDate;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public Integer getLiveState() {
        return liveState;
    }

    public void setLiveState(Integer liveState) {
        this.liveState = liveState;
    }

    public Integer getLiveHot() {
        return liveHot;
    }

    public void setLiveHot(Integer liveHot) {
        this.liveHot = liveHot;
    }

    /**
     * Uses the argument, not the liveState field; 1 and 2 give the ongoing and ended texts and any
     * other value gives ERROR, so the initial null is never returned.
     */
    public String displayLiveState(int liveState) {
        String stateString = null;
        switch (liveState) {
            case LIVE_STATE_ING:
                stateString = "直播进行中";
                break;
            case LIVE_STATE_FINISH:
                stateString = "直播已结束";
                break;
            default:
                stateString = "ERROR";
                break;
        }
        return stateString;

    }

    /**
     * Builds a bean holding only the given objectId so that BmobPointer can refer to that row
     * without fetching it; the id comes from the argument, not from this object.
     */
    public void loadLiveItemNumber(String liveObjectid, final TextView itemNumberTextView, Context context) {
        LiveBean liveBean = new LiveBean();
        liveBean.setObjectId(liveObjectid);
        BmobQuery<LiveItemBean> itemQuery = new BmobQuery<>();
        itemQuery.addWhereEqualTo("belongLiveBean", new BmobPointer(liveBean));
        itemQuery.count(context, LiveItemBean.class, new LiveItemCountCallback(context, this, itemNumberTextView));
    }
}
