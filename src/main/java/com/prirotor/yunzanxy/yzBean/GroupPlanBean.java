/*
 * Holds a group's plan: name, date, budget, publisher and a catalog index into the
 * array_group_plan_catalog string array. The constructor seeds budget 2500 and catalog 0. Catalog
 * text passes through a Context, which maps a label to its index on write and an index to its
 * label on read. Two helpers render a date, one with a part-of-month label, one as year-month-day.
 */
package com.prirotor.yunzanxy.yzBean;

import android.content.Context;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.R;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Class:
 *      -- 社团计划小助手
 */
@AVClassName("GroupPlanBean")
public class GroupPlanBean extends AVObject implements Serializable {
    int groupPlanBudgetInt;
    int groupPlanCatalogInt;
    Date groupPlanDate;
    String groupPlanNameStr;
    YzUserBean groupPlanPublisherPoi;

    public int getGroupPlanBudgetInt() {
        return getInt("groupPlanBudgetInt");
    }
    public int getGroupPlanCatalogInt() {
        return getInt("groupPlanCatalogInt");
    }
    public void setGroupPlanBudgetInt(int budget) {
        put("groupPlanBudgetInt",budget);
    }
    public void setGroupPlanCatalogInt(int catalog) {
        put("groupPlanCatalogInt",catalog);
    }

    /**
     * Only days 1, 15 and 27 get a label; day 15 in month index 4 yields year + "年 5月 中旬", while
     * day 10 leaves the label empty and the text ends with "月 ".
     */
    public static String getGroupPlanDateStr(Date planDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(planDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // monthInt: [0,11]
        int day = calendar.get(Calendar.DATE);

        String periodStr = "";
        switch(day){
            case 1 : periodStr = "上旬"; break;
            case 15 : periodStr = "中旬"; break;
            case 27 : periodStr = "下旬"; break;
        }
        return year + "年 " + month + "月 " + periodStr;
    }
    /**
     * Needs groupPlanDate set, since that Date goes to Calendar.setTime. Parts are not
     * zero-padded: month index 2, day 7 yields year + "-3-7".
     */
    public String getGroupPlanDateFormatStr(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getGroupPlanDate());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // monthInt: [0,11]
        int day = calendar.get(Calendar.DATE);

        return year + "-" + month + "-" + day;
    }


    public GroupPlanBean() {
        setGroupPlanBudgetInt(2500); // 默认预算为2500
        setGroupPlanCatalogInt(0);
    }

    /**
     * The stored index must lie within the array's length, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getGroupPlanCatalogStr(Context mContext){
        String[] plancatalogArray = mContext.getResources().getStringArray(R.array.array_group_plan_catalog);
        return plancatalogArray[getInt("groupPlanCatalogInt")];
    }
    public Date getGroupPlanDate() {return getDate("groupPlanDate");}
    /**
     * Linear search for the first equal label; if none matches, the stored index is left as it was
     * (0 after construction).
     */
    public void setGroupPlanCatalog(String catalog, Context mContext){
        String[] plancatalogArray = mContext.getResources().getStringArray(R.array.array_group_plan_catalog);
        for (int i = 0; i < plancatalogArray.length; i++){
            if (plancatalogArray[i].equals(catalog)) {
                put("groupPlanCatalogInt",i);
                break;
            }
        }
    }
    public void setGroupPlanDate(Date planDate) {
        put("groupPlanDate",planDate);
    }

    public String getGroupPlanNameStr() {
        return getString("groupPlanNameStr");
    }

    public void setGroupPlanNameStr(String planName) {
        put("groupPlanNameStr", planName);
    }
}
