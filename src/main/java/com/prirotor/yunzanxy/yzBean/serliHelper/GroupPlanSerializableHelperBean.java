/*
 * Holds a GroupPlanBean's object id, catalog and budget integers, date and name as a plain
 * Serializable value, so they can be passed where the LeanCloud object itself is not. One
 * constructor copies these fields out of an existing GroupPlanBean. generateGroupPlanBean rebuilds
 * a GroupPlanBean from them, bound to the same objectId.
 */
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
     * These five fields are the whole state that survives serialization, and generateGroupPlanBean
     * writes each of them back.
     */
    String objectId;
    int groupPlanCatalogInt;
    int groupPlanBudgetInt;
    Date groupPlanDate;
    String groupPlanNameStr;

    /**
     * Budget comes before catalog here, the reverse of the field order, so positional callers
     * passing two ints must keep that order or the values swap.
     */
    public GroupPlanSerializableHelperBean(String objectId, int groupPlanBudgetInt, int groupPlanCatalogInt, Date groupPlanDate, String groupPlanNameStr) {
        this.objectId = objectId;
        this.groupPlanBudgetInt = groupPlanBudgetInt;
        this.groupPlanCatalogInt = groupPlanCatalogInt;
        this.groupPlanDate = groupPlanDate;
        this.groupPlanNameStr = groupPlanNameStr;
    }

    public GroupPlanSerializableHelperBean(GroupPlanBean groupPlanBean) {
        this.objectId = groupPlanBean.getObjectId();
        this.groupPlanCatalogInt = groupPlanBean.getGroupPlanCatalogInt();
        this.groupPlanBudgetInt = groupPlanBean.getGroupPlanBudgetInt();
        this.groupPlanDate = groupPlanBean.getGroupPlanDate();
        this.groupPlanNameStr = groupPlanBean.getGroupPlanNameStr();
    }

    /**
     * createWithoutData makes a reference to the existing record by objectId without fetching it.
     * The copied values are then set locally only; nothing is saved here.
     */
    public GroupPlanBean generateGroupPlanBean() {
        GroupPlanBean groupPlanBean = null;
        try {
            groupPlanBean = AVObject.createWithoutData(GroupPlanBean.class, objectId);
            groupPlanBean.setGroupPlanCatalogInt(groupPlanCatalogInt);
            groupPlanBean.setGroupPlanBudgetInt(groupPlanBudgetInt);
            groupPlanBean.setGroupPlanDate(groupPlanDate);
            groupPlanBean.setGroupPlanNameStr(groupPlanNameStr);

        } catch (AVException e) {
            // When the try block throws AVException, the caller gets null rather than a
            // half-filled bean and must check for it.
            groupPlanBean = null;
        }
        return groupPlanBean;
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
