/*
 * Holds one entry per search-result group. Each entry is rendered by SearchBlock_ViewHolder into
 * its own search block view. The two-array addAll pairs each result list with the group name at
 * the same index and wraps the pair in a private bean implementing the group interface.
 */
package com.prirotor.yunzanxy.yzView.searchBlock;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 描述: 搜索结果分块界面的Adapter
 *      需要with使用:SearchBlock_ViewHolder | YzSearchBlockView | YzBeanInterface_SearchBlock
 *      干什么的:
 *          - 把每一组的搜索结果的内容和组表名(如 贪官|贪官俱乐部)
 *          - 把组内的内容封装在adapter的item中
 *          - 把组名封装在一个字段bean中
 */

public class YzEasyAdapter_SearchResultBlock extends RecyclerArrayAdapter<YzBeanInterface_SearchBlock>  {
    public YzEasyAdapter_SearchResultBlock(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchBlock_ViewHolder(parent);
    }

    @Override
    public void clear() {
        super.clear();
    }

    /**
     * 干什么的: 使其可以增加不同类型的数据
     * @param itemDatas 每项的搜索结果集
     **/
    public void addAll(String[] groupNames, List... itemDatas) {
        // The name is taken from the same index as the list, so groupNames must be at least as
        // long as itemDatas. An empty list is skipped but still uses up its name. For example,
        // names {A, B, C} with lists of sizes 2, 0 and 5 add two groups, A and C.
        for (int i = 0 ; i < itemDatas.length ; i ++ ) {
            if (itemDatas[i].size() > 0){
                add(new SearchBlock_ImpleBean(itemDatas[i],groupNames[i]));
            }
        }
    }

    /**
     * Keeps the reference to the list it was given, not a copy, so later changes to that list show
     * through getGroupItemList.
     */
    private class SearchBlock_ImpleBean implements YzBeanInterface_SearchBlock{
        List list;
        String name;
        private SearchBlock_ImpleBean(List list,String name) {
            this.list = list;
            this.name = name;
        }

        @Override
        public String getGroupName() {
            return name;
        }

        @Override
        public List getGroupItemList() {
            return list;
        }
    }

}
