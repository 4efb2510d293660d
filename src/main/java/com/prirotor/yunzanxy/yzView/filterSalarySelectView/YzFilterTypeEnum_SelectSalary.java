/*
 * Pay-period units for the salary filter; getIndex maps each unit to its spinner position.
 */
package com.prirotor.yunzanxy.yzView.filterSalarySelectView;

public enum YzFilterTypeEnum_SelectSalary {
     Day,
     Month,
     Hour,
     Time,
     Week;

     public static int getIndex(YzFilterTypeEnum_SelectSalary yzFilterTypeEnum_selectSalary) {
          // Positions follow the salary spinner's order (Hour 0, Day 1, Week 2, Month 3, Time 4),
          // which differs from the declaration order, so ordinal() can't replace this; -1 is never
          // returned for a non-null unit because every constant has a case.
          int i = -1;
          switch (yzFilterTypeEnum_selectSalary) {
               case Week:
                    i = 2;
                    break;
               case Month:
                    i = 3;
                    break;
               case Hour:
                    i = 0;
                    break;
               case Time:
                    i = 4;
                    break;

               case Day:
                    i = 1;
                    break;
          }
          return i;
     }
}
