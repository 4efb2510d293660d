/*
 * Holds one stored Bmob record that ties a user and a group to university, province, city, name,
 * cerDomitory and phone values, together with a progress state. The state is an Integer expected
 * to match one of the three CERTIFICATE_STATE constants declared at the top.
 */
package com.prirotor.bean;

import cn.bmob.v3.BmobObject;

public class YzUserCerBean extends BmobObject {

    /**
     * Values for cerState: 0 for not found, 1 for under check, 2 for passed, as the constant names
     * state.
     */
    public static final int CERTIFICATE_STATE_NO_FIND = 0;
    public static final int CERTIFICATE_STATE_CHECK = 1;
    public static final int CERTIFICATE_STATE_PASS = 2;

    String cerUniversity;
    String cerProvince;
    String cerCity;
    GroupBean cerGroup;
    YZUserBean cerUser;
    String cerName;
    String cerDomitory;
    String cerTel;
    /**
     * Boxed, so it can be null when the state was never set, which matches none of the constants.
     */
    Integer cerState;

    public String getCerUniversity() {
        return cerUniversity;
    }

    public void setCerUniversity(String cerUniversity) {
        this.cerUniversity = cerUniversity;
    }

    public String getCerProvince() {
        return cerProvince;
    }

    public void setCerProvince(String cerProvince) {
        this.cerProvince = cerProvince;
    }

    public String getCerCity() {
        return cerCity;
    }

    public void setCerCity(String cerCity) {
        this.cerCity = cerCity;
    }

    public GroupBean getCerGroup() {
        return cerGroup;
    }

    public void setCerGroup(GroupBean cerGroup) {
        this.cerGroup = cerGroup;
    }

    public YZUserBean getCerUser() {
        return cerUser;
    }

    public void setCerUser(YZUserBean cerUser) {
        this.cerUser = cerUser;
    }

    public String getCerName() {
        return cerName;
    }

    public void setCerName(String cerName) {
        this.cerName = cerName;
    }

    public String getCerDomitory() {
        return cerDomitory;
    }

    public void setCerDomitory(String cerDomitory) {
        this.cerDomitory = cerDomitory;
    }

    public String getCerTel() {
        return cerTel;
    }

    public void setCerTel(String cerTel) {
        this.cerTel = cerTel;
    }

    public Integer getCerState() {
        return cerState;
    }

    public void setCerState(Integer cerState) {
        this.cerState = cerState;
    }
}
