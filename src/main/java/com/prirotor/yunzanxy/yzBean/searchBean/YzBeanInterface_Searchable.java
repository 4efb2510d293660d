package com.prirotor.yunzanxy.yzBean.searchBean;

import com.prirotor.yunzanxy.yzEnum.YzEnum_SearchType;

/**
 * 类说明:所有可以显示在 通用查询框 中的类的接口
 */

public interface YzBeanInterface_Searchable {

    //查询显示枚举，把对应的Bean（大学、时间、公司、课程）标签写于此处
    YzEnum_SearchType getType();

    //查询出来的Item的主标签显示内容
    String getMainText();

    //查询出来的Item的副标签显示内容
    String getSubText();

    //查询出来的Item的后置信息标签显示内容
    String getInfoText();

    //结果的objectId（由AVObject实现），点击后用它打开详情
    String getObjectId();
}
