package com.prirotor.yunzanxy.yzBean.serliHelper;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;

import java.io.Serializable;
import java.util.Date;

/**
 * 类说明:传递用的GroupPlanBean
 */

public class GroupPlanSerializableHelperBean implements Serializable {

    /**
     * Plain copies of GroupPlanBean fields, so a plan can be passed around as Serializable.
     */
    String objectId;
    int groupPlanCatalogInt;
    int groupPlanBudgetInt;
    Date groupPlanDate;
    String groupPlanNameStr;

    /**
     * Argument order is budget before catalog, unlike the field order; both are int, so swapping
     * them still compiles.
     */
    public GroupPlanSerializableHelperBean(String objectId, int groupPlanBudgetInt, int groupPlanCatalogInt, Date groupPlanDate, String groupPlanNameStr) {
        this.objectId = objectId;
        this.groupPlanBudgetInt = groupPlanBudgetInt;
        this.groupPlanCatalogInt = groupPlanCatalogInt;
        this.groupPlanDate = groupPlanDate;
        this.groupPlanNameStr = groupPlanNameStr;
    }

    /**
     * Copies these five fields only; nothing else on the bean is carried.
     */
    public GroupPlanSerializableHelperBean(GroupPlanBean pracTemp) {
        this.objectId = pracTemp.getObjectId();
        this.groupPlanCatalogInt = pracTemp.getGroupPlanCatalogInt();
        this.groupPlanBudgetInt = pracTemp.getGroupPlanBudgetInt();
        this.groupPlanDate = pracTemp.getGroupPlanDate();
        this.groupPlanNameStr = pracTemp.getGroupPlanNameStr();
    }

    /**
     * Rebuilds a GroupPlanBean pointing at objectId with the copied fields set; nothing is fetched
     * from the server here.
     */
    public GroupPlanBean generateGroupPlanBean() {
        GroupPlanBean pracTemp = null;
        try {
            pracTemp = AVObject.createWithoutData(GroupPlanBean.class, objectId);
            pracTemp.setGroupPlanCatalogInt(groupPlanCatalogInt);
            pracTemp.setGroupPlanBudgetInt(groupPlanBudgetInt);
            pracTemp.setGroupPlanDate(groupPlanDate);
            pracTemp.setGroupPlanNameStr(groupPlanNameStr);

        } catch (AVException e) {
            // An AVException makes this method return null instead of a partly filled bean.
            pracTemp = null;
        }
        return pracTemp;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getGroupPlanBudgetInt() {
        return groupPlanBudgetInt;
    }

    public int getGroupPlanCatalogInt() {
        return groupPlanCatalogInt;
    }

    public Date getGroupPlanDate() {
        return groupPlanDate;
    }

    public String getGroupPlanNameStr() {
        return groupPlanNameStr;
    }
}
