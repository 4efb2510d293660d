/*
 * Cooperation record linking a publishing user, an activity and a group, with a numeric state;
 * queries in ActivityBean filter on its coContent and coPublisher fields by name.
 */
package com.prirotor.bean;

import cn.bmob.v3.BmobObject;

public class CoBean extends BmobObject {
    /**
     * State values read by CoStateCallback, which maps each of the four to a different button
     * setup.
     */
    public static final int CO_STATE_READY = 1;
    public static final int CO_STATE_ING = 2;
    public static final int CO_STATE_FINISH = 3;
    public static final int CO_STATE_REFUSE = 4;
    private YZUserBean coPublisher;
    private ActivityBean coContent;
    private GroupBean coGroup;
    private Integer coState;//1 Ready,2 Ing ,3 Finish,4 Refuse
    String coStateInfo;

    public YZUserBean getCoPublisher() {
        return coPublisher;
    }

    public void setCoPublisher(YZUserBean coPublisher) {
        this.coPublisher = coPublisher;
    }

    public ActivityBean getCoContent() {
        return coContent;
    }

    public void setCoContent(ActivityBean coContent) {
        this.coContent = coContent;
    }

    public GroupBean getCoGroup() {
        return coGroup;
    }

    public void setCoGroup(GroupBean coGroup) {
        this.coGroup = coGroup;
    }

    public Integer getCoState() {
        return coState;
    }

    public void setCoState(Integer coState) {
        this.coState = coState;
    }

    public String getCoStateInfo() {
        return coStateInfo;
    }

    public void setCoStateInfo(String coStateInfo) {
        this.coStateInfo = coStateInfo;
    }

    /**
     * Prints only the objectId, leaving out the publisher, activity and state.
     */
    @Override
    public String toString() {
        return getObjectId();
    }
}
