/*
 * Holds the salary filter: an amount and its pay-period unit, starting at 0 per Hour. The salary
 * view treats an amount of 0 as "no salary filter" and resets itself when given such a bean.
 */
package com.prirotor.yunzanxy.yzView.filterSalarySelectView;

import java.io.Serializable;

public class YzFilterResultBean_SelectSalary implements Serializable {

    private YzFilterTypeEnum_SelectSalary enum_selectSalary;
    private int salaryNum = 0;

    public YzFilterResultBean_SelectSalary() {
        salaryNum = 0;
        enum_selectSalary = YzFilterTypeEnum_SelectSalary.Hour;
    }

    public void setEnum_selectSalary(YzFilterTypeEnum_SelectSalary enum_selectSalary) {
        this.enum_selectSalary = enum_selectSalary;
    }

    public void setSalaryNum(int salaryNum) {
        this.salaryNum = salaryNum;
    }

    public YzFilterTypeEnum_SelectSalary getEnum_selectSalary() {
        return enum_selectSalary;
    }

    public int getSalaryNum() {
        return salaryNum;
    }
}
