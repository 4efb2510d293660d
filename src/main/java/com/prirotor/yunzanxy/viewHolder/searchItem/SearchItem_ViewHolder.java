/*
 * Binds any YzBeanInterface_Searchable into a search-result row, so different bean types can share
 * one layout: main text goes to the title, sub text to the second view and info text to the third.
 */
package com.prirotor.yunzanxy.viewHolder.searchItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.yzBean.searchBean.YzBeanInterface_Searchable;

public class SearchItem_ViewHolder extends BaseViewHolder<YzBeanInterface_Searchable> implements View.OnClickListener {

    /**
     * Found after super() inflates item_search_s_comx, since field initializers run once the super
     * constructor returns.
     */
    public TextView search_item_title_tv = (TextView) itemView.findViewById(R.id.search_item_title_tv);
    public TextView search_item_busname_tv = (TextView) itemView.findViewById(R.id.search_item_busname_tv);
    public TextView search_item_maxnum_tv = (TextView) itemView.findViewById(R.id.search_item_maxnum_tv);

    public SearchItem_ViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.item_search_s_comx);
    }

    @Override
    public void setData(YzBeanInterface_Searchable data) {
        // Null data sets no text.
        if (data != null) {
            search_item_title_tv.setText(data.getMainText());
            search_item_busname_tv.setText(data.getSubText());
            search_item_maxnum_tv.setText(data.getInfoText());
        }
    }

    @Override
    public void onClick(View view) {

    }
}
