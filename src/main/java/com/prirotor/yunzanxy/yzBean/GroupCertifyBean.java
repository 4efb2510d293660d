/*
 * Carries a group's certification request: group name, an ID string and ID file, a passer file, a
 * student ID and a review state. Each setter and the getter of the same name use one string key,
 * so a value put by the setter is what that getter reads. The state has a getter but no setter,
 * and the two CERTIFY_STATE constants give its codes.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;

@AVClassName("GroupCertifyBean")
public class GroupCertifyBean extends AVObject {
    public static final int CERTIFY_STATE_CHECKING = 0; //认证中
    public static final int CERTIFY_STATE_PASSED = 1;   //已认证
    String groupCertifyGroupNameStr;
    AVFile groupCertifyIdFile;
    String groupCertifyIdStr;
    AVFile groupCertifyPasserFile;
    Integer groupCertifyStateInt;
    String groupCertifyStuIdStr;

    public GroupCertifyBean() {}

    /**
     * getInt yields a primitive int, boxed here into an Integer that is never null.
     */
    public Integer getGroupCertifyStateInt() {
        return getInt("groupCertifyStateInt");
    }
    public void setGroupCertifyIdFile(AVFile certifyIdFile ){
        put("groupCertifyIdFile",certifyIdFile);
    }
    public void setGroupCertifyIdStr(String certifyIdStr) {
        put("groupCertifyIdStr",certifyIdStr);
    }
    public void setGroupCertifyPasserFile(AVFile passerFile) {
        put("groupCertifyPasserFile",passerFile);
    }
    public void setGroupCertifyStuIdStr(String stuIdStr) {
        put("groupCertifyStuIdStr",stuIdStr);
    }

    public AVFile getGroupCertifyIdFile() {
        return getAVFile("groupCertifyIdFile");
    }
    public String getGroupCertifyIdStr() {
        return getString("groupCertifyIdStr");
    }
    public AVFile getGroupCertifyPasserFile() {
        return getAVFile("groupCertifyPasserFile");
    }
    public String getGroupCertifyStuIdStr() {
        return getString("groupCertifyStuIdStr");
    }
    public String getGroupCertifyGroupNameStr(){
        return getString("groupCertifyGroupNameStr");
    }
    public void setGroupCertifyGroupNameStr(String groupName) {
        put("groupCertifyGroupNameStr",groupName);
    }

}
