/*
 * Binds one search-result group to an embedded search block view, passing it the group's items and
 * its name.
 */
package com.prirotor.yunzanxy.yzView.searchBlock;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.prirotor.yunzanxy.R;

public class SearchBlock_ViewHolder extends BaseViewHolder<YzBeanInterface_SearchBlock> {
    public YzSearchBlockView searchBlockView;
    public SearchBlock_ViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_search_l_comx);
        searchBlockView = itemView.findViewById(R.id.item_search_block_view);
    }

    @Override
    public void setData(YzBeanInterface_SearchBlock data) {
        // YZ:数据有效性保护
        if (data != null && data.getGroupItemList() != null && data.getGroupItemList().size() > 0){
            // Groups that are null, that have a null item list, or whose list is empty are
            // skipped, so nothing is bound for them.
            searchBlockView.fillData(data.getGroupItemList());
            searchBlockView.setTitle(data.getGroupName());
        }

    }




}
