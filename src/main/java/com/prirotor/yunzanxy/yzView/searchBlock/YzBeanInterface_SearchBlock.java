package com.prirotor.yunzanxy.yzView.searchBlock;

import com.prirotor.yunzanxy.yzBean.searchBean.YzBeanInterface_Searchable;

import java.util.List;

/**
 * 描述: 搜索结果分组
 *      干什么的:YzSearchBlockView需要从这个接口获取生成组数据
 */

interface YzBeanInterface_SearchBlock<T extends YzBeanInterface_Searchable>{
    /**
         - 获取这个组的搜索结果列表
     */
    List<T> getGroupItemList();
    /**
         - 获取这个搜索结果组的组名
     */
    String getGroupName();
}
